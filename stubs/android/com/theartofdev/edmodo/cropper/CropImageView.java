// Stand-in for the crop view of the Android Image Cropper library (com.theartofdev.edmodo.cropper),
// which no registry here serves. A small working replacement written from its callers: it shows the
// picture with a crop window over it; the window starts over the whole picture and the user drags its
// edges inwards; getCroppedImage() returns the part under the window at the picture's own resolution.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.InputStream;

public class CropImageView extends View {
    private final Paint framePaint = new Paint();
    private final Paint shadePaint = new Paint();
    private Bitmap bitmap;
    /** The crop window, in the picture's pixels. */
    private final Rect crop = new Rect();
    /** Where the picture is drawn on the view. */
    private final RectF shown = new RectF();
    private int dragEdge = -1;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4);
        framePaint.setColor(Color.WHITE);
        shadePaint.setColor(0x99000000);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (bitmap != null) {
            crop.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        invalidate();
    }

    /** Decodes the picture off the main thread, then shows it. */
    public void setImageUriAsync(Uri uri) {
        new Thread(() -> {
            Bitmap decoded = null;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                decoded = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
            }
            Bitmap result = decoded;
            post(() -> setImageBitmap(result));
        }).start();
    }

    public Bitmap getCroppedImage() {
        if (bitmap == null || crop.isEmpty()) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, crop.left, crop.top, crop.width(), crop.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        place();
        float scale = shown.width() / bitmap.getWidth();
        float left = shown.left;
        float top = shown.top;
        canvas.drawBitmap(bitmap, null, shown, null);
        RectF window = new RectF(left + crop.left * scale, top + crop.top * scale,
                left + crop.right * scale, top + crop.bottom * scale);
        canvas.drawRect(shown.left, shown.top, shown.right, window.top, shadePaint);
        canvas.drawRect(shown.left, window.bottom, shown.right, shown.bottom, shadePaint);
        canvas.drawRect(shown.left, window.top, window.left, window.bottom, shadePaint);
        canvas.drawRect(window.right, window.top, shown.right, window.bottom, shadePaint);
        canvas.drawRect(window, framePaint);
    }

    /** A touch moves the window edge nearest to where it went down: 0 left, 1 top, 2 right, 3 bottom. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        place();
        if (shown.isEmpty()) {
            return false;
        }
        float scale = shown.width() / bitmap.getWidth();
        int x = Math.round((event.getX() - shown.left) / scale);
        int y = Math.round((event.getY() - shown.top) / scale);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int[] distance = {Math.abs(x - crop.left), Math.abs(y - crop.top),
                    Math.abs(x - crop.right), Math.abs(y - crop.bottom)};
            dragEdge = 0;
            for (int i = 1; i < 4; i++) {
                if (distance[i] < distance[dragEdge]) {
                    dragEdge = i;
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && dragEdge >= 0) {
            int min = 10;
            if (dragEdge == 0) crop.left = clamp(x, 0, crop.right - min);
            if (dragEdge == 1) crop.top = clamp(y, 0, crop.bottom - min);
            if (dragEdge == 2) crop.right = clamp(x, crop.left + min, bitmap.getWidth());
            if (dragEdge == 3) crop.bottom = clamp(y, crop.top + min, bitmap.getHeight());
            invalidate();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            dragEdge = -1;
        }
        return true;
    }

    /** Where the picture sits on the view (fitted and centred), as drawn and as touches are read. */
    private void place() {
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float left = (getWidth() - bitmap.getWidth() * scale) / 2;
        float top = (getHeight() - bitmap.getHeight() * scale) / 2;
        shown.set(left, top, left + bitmap.getWidth() * scale, top + bitmap.getHeight() * scale);
    }

    private static int clamp(int value, int low, int high) {
        return Math.max(low, Math.min(high, value));
    }
}
