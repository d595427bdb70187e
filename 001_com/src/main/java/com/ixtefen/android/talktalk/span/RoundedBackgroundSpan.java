/*
 * Draws a span as text on a rounded rectangle as wide as the text, with the text vertically
 * centred in the line box and then shifted by verticalOffset.
 */
package com.ixtefen.android.talktalk.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.text.style.ReplacementSpan;

/**
 * Style class for span.
 *
 */
public final class RoundedBackgroundSpan extends ReplacementSpan
{
	private int backgroundColor = 0;
	private int textColor = 0;
	private int cornerRadius = 0;
	private int verticalOffset = 0;

	public RoundedBackgroundSpan(int bgColor, int txtColor, int corner, int verticalOffset)
	{
		super();
		this.backgroundColor = bgColor;
		this.textColor = txtColor;
		this.cornerRadius = corner;
		this.verticalOffset = verticalOffset;
	}

	@Override
	public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end,
	                 float x, int top, int y, int bottom, @NonNull Paint paint)
	{

		RectF rect = new RectF(x, top, x + paint.measureText(text, start, end), bottom);
		// Draw rect
		paint.setColor(backgroundColor);
		canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);

		// Center
		float baseline;

		int middle = top + (bottom - top) / 2;

		// ascent is negative, so subtracting half of this sum moves the baseline down. Example:
		// top 0, bottom 40, ascent -28 and descent 7 give middle 20, height -21 and baseline
		// (int)30.5 = 30 before the offset.
		float font_height = paint.descent() + paint.ascent();

		baseline = (int) (middle - font_height / 2);

		baseline = baseline + verticalOffset;

		// Draw text
		paint.setColor(textColor);
		canvas.drawText(text, start, end, x, baseline, paint);
	}

	/**
	 * Called to query the size of this span, i.e. how much space it should reserve.
	 */
	@Override
	public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm)
	{
		// Returns the rounded text width only; fm is left unchanged, so the line height is not
		// altered and the background gets no padding.
		return Math.round(paint.measureText(text, start, end));
	}
}
