package com.fenneto.aienlarge.Utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes views from a 1080x1920 design to this screen. getheightandwidth must run first.
 */
public class HelperResizer {
    public static int width;
    public static int height;

    public static void getheightandwidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        width = dm.widthPixels;
        height = dm.heightPixels;
    }

    /**
     * With sameRatio the height scales with the screen width like the width does, so the view keeps
     * its design proportions; otherwise it scales with the screen height.
     */
    public static void setSize(View view, int w, int h, boolean sameRatio) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = w * width / 1080;
        params.height = sameRatio ? h * width / 1080 : h * height / 1920;
        view.setLayoutParams(params);
    }
}
