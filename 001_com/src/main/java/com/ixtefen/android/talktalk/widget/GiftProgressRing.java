package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;

/**
 * The ring around the free flower's count in the gift list: how far (0 to 100) the next flower
 * has come.
 */
final class GiftProgressRing extends android.view.View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress;

    GiftProgressRing(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ScreenUtils.dpToPx(2));
        paint.setColor(0xFFFF6A8B);
    }

    final void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth() / 2f;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Clockwise from the top; e.g. 25 draws a quarter ring.
        canvas.drawArc(bounds, -90f, progress * 3.6f, false, paint);
    }
}
