package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * The light behind a super gift. SunRevealThread draws the background image into sunBitmap as a
 * growing circle; this view shows the bitmap stretched over its bounds.
 */
public class SunBg extends View {
    int sunBackgroundRes;
    volatile Bitmap sunBitmap;
    ProgressListener progressListener;
    private final Rect bounds = new Rect();

    public SunBg(Context context) {
        super(context);
    }

    public SunBg(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SunBg(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The drawable resource that the reveal decodes. */
    public final void setSunBackgroundRes(int res) {
        sunBackgroundRes = res;
    }

    /** Told the reveal's progress in percent after each step. */
    final void setOnProgressListener(ProgressListener listener) {
        progressListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap bitmap = sunBitmap;
        if (bitmap != null) {
            bounds.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(bitmap, null, bounds, null);
        }
    }
}
