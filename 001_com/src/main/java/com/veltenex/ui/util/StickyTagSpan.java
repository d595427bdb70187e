package com.veltenex.ui.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws the spanned text as a tag: the text in its own color on a rounded box of the background
 * color, padded left and right.
 */
public class StickyTagSpan extends ReplacementSpan {
    private final int mBackgroundColor;
    private final int mTextColor;
    private final int mPadding;
    private final int mCornerRadius;

    public StickyTagSpan(int backgroundColor, int textColor, int padding, int cornerRadius) {
        mBackgroundColor = backgroundColor;
        mTextColor = textColor;
        mPadding = padding;
        mCornerRadius = cornerRadius;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return Math.round(paint.measureText(text, start, end)) + 2 * mPadding;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        float width = paint.measureText(text, start, end) + 2 * mPadding;
        int oldColor = paint.getColor();
        paint.setColor(mBackgroundColor);
        canvas.drawRoundRect(new RectF(x, top, x + width, bottom), mCornerRadius, mCornerRadius, paint);
        paint.setColor(mTextColor);
        canvas.drawText(text, start, end, x + mPadding, y, paint);
        paint.setColor(oldColor);
    }
}
