/*
 * Paints a solid background and up to four border lines along the view's edges, each with its own
 * width but all in one stroke color. Widths and colors come from XML attributes or the setters.
 * onDraw fills the canvas, then draws the top, left, right and bottom lines with the one shared
 * paint, setting its stroke width before each line. An edge whose width is zero or negative, such
 * as the -1 default, is skipped.
 */
package com.veltenex.ui.support;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zalsabex.resource.StyleableRes;

public class BorderDrawableView extends View {

    /**
     * In pixels; the XML constructor leaves -1 when an attribute is absent.
     */
    private float leftBorderWidth = -1;
    private float bottomBorderWidth = -1;
    private float rightBorderWidth = -1;
    private float topBorderWidth = -1;
    private int solidColor;
    private int strokeColor;

    /**
     * Created only in setStrokeColor, which both constructors call, so the view can draw at once.
     */
    private Paint paint;

    public BorderDrawableView(Context context) {
        super(context);
        setStrokeColor(strokeColor);
    }

    public BorderDrawableView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableRes.BorderDrawableView, 0, 0);

        try {
            topBorderWidth = a.getDimensionPixelSize(StyleableRes.BorderDrawableView_topBorderStroke, -1);
            bottomBorderWidth = a.getDimensionPixelSize(StyleableRes.BorderDrawableView_bottomBorderStroke, -1);
            leftBorderWidth = a.getDimensionPixelSize(StyleableRes.BorderDrawableView_leftBorderStroke, -1);
            rightBorderWidth = a.getDimensionPixelSize(StyleableRes.BorderDrawableView_rightBorderStroke, -1);
            solidColor = a.getColor(StyleableRes.BorderDrawableView_solidColor, 0);
            strokeColor = a.getColor(StyleableRes.BorderDrawableView_borderStrokeColor, 0);

            setStrokeColor(strokeColor);

        } finally {
            if (a != null) {
                a.recycle();
            }
        }
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        invalidate();
    }

    public void setSolidColor(int color) {
        solidColor = color;
        this.invalidate();
    }

    /**
     * The new widths take effect on the next onDraw; unlike the color setters, this method does
     * not call invalidate.
     */
    public void setStoke(float leftWidth, float bottomWidth, float rightWidth, float topWidth) {
        this.leftBorderWidth = leftWidth;
        this.bottomBorderWidth = bottomWidth;
        this.rightBorderWidth = rightWidth;
        this.topBorderWidth = topWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // drawColor blends over what is already there, so the default solid color 0, which is
        // fully transparent, leaves the background unchanged.
        canvas.drawColor(solidColor);
        // Adds a shadow in the stroke color, blurred with radius 10 and offset 10 pixels right and
        // down. It is set on every draw because setStrokeColor replaces the paint.
        paint.setShadowLayer(10, 10, 10, strokeColor);

        if (topBorderWidth > 0f) {
            paint.setStrokeWidth(topBorderWidth);
            // Each line is centered on its edge, so half its width falls outside the view: a 4px
            // top border shows only 2px inside.
            canvas.drawLine(0f, 0f, getMeasuredWidth(), 0, paint);
        }

        if (leftBorderWidth > 0f) {
            paint.setStrokeWidth(leftBorderWidth);
            canvas.drawLine(0f, 0f, 0f, getMeasuredHeight(), paint);
        }

        if (rightBorderWidth > 0f) {
            paint.setStrokeWidth(rightBorderWidth);
            canvas.drawLine(getMeasuredWidth(), 0f, getMeasuredWidth(), getMeasuredHeight(), paint);
        }

        if (bottomBorderWidth > 0f) {
            paint.setStrokeWidth(bottomBorderWidth);
            canvas.drawLine(0, getMeasuredHeight(), getMeasuredWidth(), getMeasuredHeight(), paint);
        }
    }
}
