/*
 * Inline image span that reserves a fixed width in text and draws a picture loaded from a URL by
 * Picasso. Drawing uses the drawable field, which stays null until something assigns it, so until
 * then the span only takes up space.
 */
package com.ixtefen.android.talktalk.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

public final class UrlImageSpan extends ImageSpan {
	Drawable drawable;
	int width;
	int height;
	/** The image's load target; Picasso holds it only weakly. */
	private TextViewImageTarget target;

	private UrlImageSpan(TextView tv, String url, int width, int height, Drawable placeholder) {
		super(placeholder);
		// A null placeholder is allowed, and createSpannable always passes null.
		if (placeholder != null) {
			placeholder.setBounds(0, 0, width, height);
		}
		this.width = width;
		this.height = height;
		// onlyScaleDown stops Picasso from enlarging images smaller than width by height.
		Picasso.with(tv.getContext()).load(url).resize(width, height).onlyScaleDown().into(target = new TextViewImageTarget(this, tv));
	}

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Only the width is reported and fm is left untouched, so the line height does not change.
        return width;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable d = drawable;
        if (d != null) {
            canvas.save();
            int drawableheight = d.getBounds().height();
            int fmAscent = paint.getFontMetricsInt().ascent;
            int fmDescent = paint.getFontMetricsInt().descent;
            // Aligns the drawable's bottom with the line bottom, then shifts it by half the gap
            // between the drawable height and the font height. Bottom 50, bounds bottom and height
            // 30, ascent -24 and descent 6 give 20.
            int transY = bottom - d.getBounds().bottom;
            transY += (drawableheight - fmDescent + fmAscent) / 2;
            canvas.translate(x, transY);
            drawable.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * Returns null for a null or empty URL. Otherwise the span covers all three characters of
     * "img", with size as the width and size1 as the height.
     */
    public static SpannableStringBuilder createSpannable(TextView textView, String url, int size, int size1, Drawable drawable) {
        SpannableStringBuilder t = null;
        if (!TextUtils.isEmpty(url)) {
            String rtl = "img";
            t = new SpannableStringBuilder(rtl);
            UrlImageSpan span = new UrlImageSpan(textView, url, size, size1, null);
            t.setSpan(span, 0, rtl.length(), 0);
        }
        return t;
    }
}
