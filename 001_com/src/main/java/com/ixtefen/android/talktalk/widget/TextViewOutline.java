/*
 * Text view that paints its text twice: an outline stroke, then a fill on top. The colours and
 * padding come from XML attributes or from constructor arguments. Both attribute constructors read
 * the attributes before building the paints, while the colour-and-padding constructor keeps the
 * white outline default.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.ixtefen.android.talktalk.plugin.StyleableRes;

public class TextViewOutline extends TTTextView {
    /**
     * When an attribute is missing, both colours default to white and the padding to zero.
     */
    private int outlineColor = Color.WHITE;
    private int contentColor = Color.WHITE;
    private int outlinePadding = 0;
    private Paint fillPaint;
    private Paint strokePaint;

    public TextViewOutline(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initPaints();
    }

    public TextViewOutline(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
        initPaints();
    }

    public TextViewOutline(Context context, int contentColor, int outlinePadding) {
        super(context);
        this.contentColor = contentColor;
        this.outlinePadding = outlinePadding;
        initPaints();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // The default style attribute and resource are both 0, so values come only from the XML
        // attributes and the theme.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableRes.TextOutline, 0, 0);
        try {
            outlineColor = typedArray.getColor(StyleableRes.TextOutline_outlineColor, Color.WHITE);
            contentColor = typedArray.getColor(StyleableRes.TextOutline_contentColor, Color.WHITE);
            outlinePadding = typedArray.getDimensionPixelSize(StyleableRes.TextOutline_outlinePadding, 0);
        } finally {
            // Recycled in finally so the array is released even if reading fails.
            typedArray.recycle();
        }
    }

    private void initPaints() {
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(contentColor);
        fillPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(outlineColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        // The 4px stroke is centred on the glyph edge, so about 2px shows outside the fill.
        strokePaint.setStrokeWidth(4.0f);
        // The padding is the same on all four sides.
        setPadding(outlinePadding, outlinePadding, outlinePadding, outlinePadding);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Text size is copied on every draw, so changes made through setTextSize take effect.
        float textSize = getTextSize();

        fillPaint.setTextSize(textSize);
        strokePaint.setTextSize(textSize);

        // Only the text is drawn, as one line at the top-left padding, with no call to
        // super.onDraw. The baseline is paddingTop minus the ascent, which is negative: padding 6
        // and ascent -20 give 26.
        canvas.drawText(getText().toString(), getPaddingLeft(), getPaddingTop() - strokePaint.ascent(), strokePaint);
        // The fill is drawn second so it covers the inner half of the stroke.
        canvas.drawText(getText().toString(), getPaddingLeft(), getPaddingTop() - fillPaint.ascent(), fillPaint);
    }

}
