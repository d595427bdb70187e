/*
 * Draws a family-badge label as a text span: a level image stretched to fit the title, with the
 * title text drawn over it starting one icon-width in. The constructor measures the title once and
 * fixes the span width and drawable bounds. draw and getSize then reuse that width for every
 * layout pass. The static helpers choose a level drawable and wrap a badge's title in a
 * SpannableStringBuilder covered by the span. They return null when the badge is null.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import com.ixtefen.android.talktalk.plugin.DrawableRes;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;
import com.ixtefen.android.talktalk.protocol.BadgeInfo;

public final class BadgeSpan extends ImageSpan {
 /**
  * Pixel sizes are computed once, when the class loads, and shared by every span.
  */
 static final int TEXT_SIZE = ScreenUtils.dpToPx(10);
 static final int ICON_WIDTH = ScreenUtils.dpToPx(16);
 static final int ICON_GAP = ScreenUtils.dpToPx(4);
 static final int ICON_HEIGHT = ScreenUtils.dpToPx(14);
 public int textColor;
 String levelText;
 String title;
 public float textWidth;
 public int width;

 /**
  * title must be non-null, because its length is measured here; level is kept only as text.
  */
 private BadgeSpan(Drawable drawable, int level, String title, int textColor) {
  super(drawable);
  this.textColor = textColor;
  this.levelText = String.valueOf(level);
  this.title = title;
  Paint paint = new Paint();
  paint.setTextSize(TEXT_SIZE);
  this.textWidth = paint.measureText(this.title, 0, this.title.length());
  // Example: a title measuring 40 px, with a 32 px icon width and an 8 px gap, gives a width of 80
  // px, truncated to int.
  this.width = (int) ((this.textWidth + ((float) ICON_WIDTH)) + ((float) ICON_GAP));
  // The drawable is stretched to the full span width and the fixed icon height, so the image sits
  // behind the text.
  getDrawable().setBounds(0, 0, this.width, ICON_HEIGHT);
 }

 @Override
 public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
  Drawable drawable = getDrawable();
  canvas.save();
  int intrinsicHeight = drawable.getIntrinsicHeight();
  // ascent is negative, so this is the intrinsic height minus the host font's text height. It is
  // read before the paint is resized below.
  int offset = (intrinsicHeight - paint.getFontMetricsInt().descent) + paint.getFontMetricsInt().ascent;
  intrinsicHeight = bottom - drawable.getBounds().bottom;
  // Puts the drawable's bottom on the line bottom, then shifts it by half the gap between its
  // intrinsic height and the text height.
  canvas.translate(x, (float) ((offset / 2) + intrinsicHeight));
  drawable.draw(canvas);
  canvas.restore();
  // This changes the caller's Paint, so it must come after the drawable is drawn.
  paint.setTextSize((float) TEXT_SIZE);
  paint.setColor(this.textColor);
  // The title is drawn from this span's own field, not from the characters under the span. The
  // baseline centres the text in top..bottom around y, using the new size's ascent.
  canvas.drawText(this.title, 0, this.title.length(), ((float) ICON_WIDTH) + x, ((float) (((int) ((((bottom - top) - paint.getFontMetricsInt().leading) - (y * 2)) - paint.ascent())) / 2)) + ((float) y), paint);
 }

 @Override
 public final int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
  // fontMetricsInt is left untouched, so the span widens the line but never changes its height.
  return this.width;
 }

 /**
  * With a badge, the builder holds the title with a new level span over all of it.
  */
 public static SpannableStringBuilder buildBadgeText(Context context, BadgeInfo badge) {
  SpannableStringBuilder spannableStringBuilder = null;
  if (badge != null) {
   String str = badge.title;
   spannableStringBuilder = new SpannableStringBuilder(str);
   spannableStringBuilder.setSpan(createBadgeSpan(context, badge), 0, str.length(), 0);
  }
  return spannableStringBuilder;
 }

 /**
  * The given span is laid over badge.title, but it draws its own stored title, which can differ.
  */
 public static SpannableStringBuilder applySpan(BadgeSpan span, BadgeInfo badge) {
  SpannableStringBuilder spannableStringBuilder = null;
  if (badge != null) {
   String str = badge.title;
   spannableStringBuilder = new SpannableStringBuilder(str);
   spannableStringBuilder.setSpan(span, 0, str.length(), 0);
  }
  return spannableStringBuilder;
 }

 public static BadgeSpan createBadgeSpan(Context context, BadgeInfo badge) {
  // The level-1 image is loaded first, so any level outside 1 to 4 falls back to it; badge must be
  // non-null here.
  Drawable drawable = ContextCompat.getDrawable(context, DrawableRes.live_img_familybadge_level_1);
  switch (badge.level) {
   case 1:
    drawable = ContextCompat.getDrawable(context, DrawableRes.live_img_familybadge_level_1);
    break;
   case 2:
    drawable = ContextCompat.getDrawable(context, DrawableRes.live_img_familybadge_level_2);
    break;
   case 3:
    drawable = ContextCompat.getDrawable(context, DrawableRes.live_img_familybadge_level_3);
    break;
   case 4:
    drawable = ContextCompat.getDrawable(context, DrawableRes.live_img_familybadge_level_4);
    break;
  }
  // A text color of -1 is opaque white.
  return new BadgeSpan(drawable, badge.level, badge.title, -1);
 }

 public static SpannableStringBuilder createColoredBadgeText(Context context, BadgeInfo badge) {
  SpannableStringBuilder spannableStringBuilder = null;
  if (badge != null) {
   String str = badge.title;
   spannableStringBuilder = new SpannableStringBuilder(str);
   Drawable drawable = ContextCompat.getDrawable(context, DrawableRes.live_entry_img_familybadge_level_1);
   switch (badge.level) {
    case 1:
     drawable = ContextCompat.getDrawable(context, DrawableRes.live_entry_img_familybadge_level_1);
     break;
    case 2:
     drawable = ContextCompat.getDrawable(context, DrawableRes.live_entry_img_familybadge_level_2);
     break;
    case 3:
     drawable = ContextCompat.getDrawable(context, DrawableRes.live_entry_img_familybadge_level_3);
     break;
    case 4:
     drawable = ContextCompat.getDrawable(context, DrawableRes.live_entry_img_familybadge_level_4);
     break;
   }
   // These badges use the entry image set and a fixed parsed color instead of white.
   spannableStringBuilder.setSpan(new BadgeSpan(drawable, badge.level, str, Color.parseColor("#FFCD0E")), 0, str.length(), 0);
  }
  return spannableStringBuilder;
 }
}
