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
    public CropBorderSize a = new CropBorderSize(0, 0);
    /** The image being cropped. */
    public Bitmap e;
    private static final float RATIO = 1.5f;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public CropBorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageBitmap(Bitmap bitmap) {
        e = bitmap;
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
        a = new CropBorderSize(width, height);
    }

    /** Draws the image as the view shows it: scaled to cover the viewport and centred. */
    public void a(Canvas canvas) {
        if (e == null || a.width == 0 || a.height == 0) {
            return;
        }
        float scale = Math.max((float) a.width / e.getWidth(), (float) a.height / e.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - e.getWidth() * scale) / 2f, (getHeight() - e.getHeight() * scale) / 2f);
        canvas.drawBitmap(e, matrix, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        a(canvas);
    }
}
