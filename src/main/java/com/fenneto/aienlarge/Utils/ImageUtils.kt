package com.fenneto.aienlarge.Utils

import android.content.Context
import android.graphics.Bitmap

object ImageUtils {
    fun dpToPx(context: Context, dp: Int): Int {
        return Math.round(dp * context.resources.displayMetrics.density)
    }

    /**
     * Scales the bitmap, keeping its aspect ratio, so it just fits within maxWidth x maxHeight.
     */
    fun resizeBitmap(bitmap: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
        val scale = Math.min(maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height)
        val width = Math.max(1, Math.round(bitmap.width * scale))
        val height = Math.max(1, Math.round(bitmap.height * scale))
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }
}
