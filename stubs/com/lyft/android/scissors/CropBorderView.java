// Stand-in for the lyft scissors crop view (not served here): shows a bitmap filling a centred viewport.
package com.lyft.android.scissors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cropping.CropBorderSize;

public class CropBorderView extends View {
    /** The viewport, centred in the view, keyboard-shaped: width to height 3:2. */
    public CropBorderSize viewport = new CropBorderSize(0, 0);
    /** The image being cropped. */
    public Bitmap bitmap;
    private static final float RATIO = 1.5f;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public CropBorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        int width = w;
        int height = Math.round(w / RATIO);
        if (height > h) {
            height = h;
            width = Math.round(h * RATIO);
        }
        viewport = new CropBorderSize(width, height);
    }

    /** Draws the image as the view shows it: scaled to cover the viewport and centred. */
    public void drawBitmap(Canvas canvas) {
        if (bitmap == null || viewport.width == 0 || viewport.height == 0) {
            return;
        }
        float scale = Math.max((float) viewport.width / bitmap.getWidth(), (float) viewport.height / bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f, (getHeight() - bitmap.getHeight() * scale) / 2f);
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawBitmap(canvas);
    }
}
