/*
 * Image span that draws its drawable centred on the text line instead of resting on the baseline.
 * getSize reports the width and copies the paint's font metrics, so the line keeps the text's
 * height. draw then shifts the canvas to centre the image. Both get the drawable through a
 * weak-reference cache, which fetches it again from ImageSpan once it has been collected.
 */
package com.ixtefen.android.talktalk.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public final class CenteredImageSpan extends ImageSpan {
  private WeakReference<Drawable> drawableRef;

  public CenteredImageSpan(Drawable d) {
    super(d);
  }

  @Override
  public final int getSize(Paint paint, CharSequence text, int start, int end,
      Paint.FontMetricsInt fontMetricsInt) {
    Drawable drawable = getCachedDrawable();
    Rect rect = drawable.getBounds();
    // fontMetricsInt is null when only the width is asked for; when it is given, the line metrics
    // are forced to the text font's, so a tall image does not enlarge the line.
    if (fontMetricsInt != null) {
      Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
      fontMetricsInt.ascent = fmPaint.ascent;
      fontMetricsInt.descent = fmPaint.descent;

      fontMetricsInt.top = fmPaint.top;
      fontMetricsInt.bottom = fmPaint.bottom;
    }

    // bounds.right equals the width when the bounds start at 0.
    return rect.right;
  }

  @Override
  public final void draw(@NonNull Canvas canvas, CharSequence text, int start, int end,
      float x, int top, int y, int bottom, @NonNull Paint paint) {
    Drawable drawable = getCachedDrawable();
    // save and restore keep this translation from affecting later drawing on the canvas.
    canvas.save();
    // Starts with the drawable's bottom on the line bottom, then moves it by half of (height -
    // descent + ascent), where ascent is negative. For example, height 40, ascent -30 and descent
    // 8 give (40 - 8 - 30) / 2 = 1.
    int transY = bottom - drawable.getBounds().bottom;
    final int drawableHeight = drawable.getBounds().height();
    final int ascentDelta = paint.getFontMetricsInt().ascent;
    final int descentDelta = paint.getFontMetricsInt().descent;
    transY += (drawableHeight - descentDelta + ascentDelta) / 2;
    canvas.translate(x, transY);
    drawable.draw(canvas);
    canvas.restore();
  }

  private Drawable getCachedDrawable() {
    WeakReference<Drawable> wr = drawableRef;
    Drawable drawable = null;

    if (wr != null) {
      drawable = wr.get();
    }

    // Null on first use or after garbage collection; getDrawable is then called and the result is
    // cached again.
    if (drawable == null) {
      drawable = getDrawable();
      drawableRef = new WeakReference<>(drawable);
    }

    return drawable;
  }
}
