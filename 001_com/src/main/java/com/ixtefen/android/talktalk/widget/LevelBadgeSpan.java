/*
 * Image span that draws a user's level as a number on a badge drawable, which is chosen by level
 * range. The constructor measures the number once and sizes the drawable. getSize reports that
 * width to the text layout, and draw paints the badge and then the number over it. The static
 * helpers wrap a span around the level's digits in a SpannableStringBuilder.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import com.ixtefen.android.talktalk.plugin.DrawableRes;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;

public final class LevelBadgeSpan extends ImageSpan {

    /**
     * Badge width in pixels: both paddings plus the text width, which is raised to minWidth when
     * narrower.
     */
    public int totalWidth;
    public int textHeight;

    String text;
    int rightPadding;
    int leftPadding;

    static final int height = ScreenUtils.dpToPx(14);
    static final int minWidth = ScreenUtils.dpToPx(10);
    static final int paddingWide = ScreenUtils.dpToPx(15);
    static final int paddingNarrow = ScreenUtils.dpToPx(13);
    static final int paddingSmall = ScreenUtils.dpToPx(2);
    static final int paddingMedium = ScreenUtils.dpToPx(3);

    static final int textSize = ScreenUtils.dpToPx(10);

    static final int borderWidth = ScreenUtils.dpToPx(1);

    private LevelBadgeSpan(Drawable drawable, int level) {
        super(drawable, ALIGN_BASELINE);
        this.text = String.valueOf(level);
        // Two-digit levels get a smaller left and a larger right padding: level 5 uses 15 dp and 2
        // dp, level 12 uses 13 dp and 3 dp.
        this.leftPadding = level > 9 ? paddingNarrow : paddingWide;
        this.rightPadding = level > 9 ? paddingMedium : paddingSmall;

        Paint textPaint = new Paint();
        textPaint.setTextSize(textSize);
        float width = textPaint.measureText(this.text, 0, this.text.length());
        Rect outRect = new Rect();
        textPaint.getTextBounds(this.text, 0, this.text.length(), outRect);
        textHeight = outRect.height();

        this.totalWidth = rightPadding + leftPadding +
                ((int)width > minWidth ? (int)width : minWidth);

        // These bounds fix the badge size that both draw and getSize rely on.
        getDrawable().setBounds(0, 0, totalWidth, height);
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable badgeDrawable = getDrawable();
        canvas.save();
        // Aligns the badge bottom with the line bottom, then shifts it by half of (intrinsic
        // height − descent + ascent) to centre it against the font.
        int transY = bottom - badgeDrawable.getBounds().bottom;
        int transBaseline = badgeDrawable.getIntrinsicHeight() -
                        paint.getFontMetricsInt().descent + paint.getFontMetricsInt().ascent;
        transY += transBaseline / 2;
        canvas.translate(x, transY);
        badgeDrawable.draw(canvas);
        canvas.restore();

        // text in badge
        paint.setColor(-1);
        // The white color set just above (-1) and this size are applied to the passed paint
        // itself.
        paint.setTextSize(textSize);
        // After y is added back, the baseline sits at (bottom − top − leading − ascent) / 2; for
        // example, a 40-pixel line with leading 0 and ascent −10 gives 25.
        int currentY = (int)(bottom - top - paint.getFontMetricsInt().leading - y * 2
                - paint.ascent()) / 2;
        canvas.drawText(this.text, 0, this.text.length(), x + leftPadding, currentY + y, paint);
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end,
                             Paint.FontMetricsInt fm) {
        // Returns the fixed badge width and leaves fm untouched, so the line height comes from the
        // surrounding text.
        return totalWidth;
    }

    public static SpannableStringBuilder createLevelBadges(Context context, int level) {
        // Levels of zero or below produce no badge and return null.
        if (level > 0) {
            String levelText = String.valueOf(level);
            LevelBadgeSpan imageSpan = createForLevel(context, level);
            SpannableStringBuilder builder = new SpannableStringBuilder(levelText);
            builder.setSpan(imageSpan, 0, levelText.length(), 0);
            return builder;
        }
        return null;
    }

    /**
     * Wraps an already built span around this level's digits; the number drawn comes from the
     * span's own text.
     */
    public static SpannableStringBuilder spanWithBadge(LevelBadgeSpan span, int level) {
        String levelText = String.valueOf(level);
        SpannableStringBuilder builder = new SpannableStringBuilder(levelText);
        builder.setSpan(span, 0, levelText.length(), 0);
        return builder;
    }

    public static LevelBadgeSpan createForLevel(Context context, int level) {
        if (level > 0) {
            // Drawable by range: 1–9, 10–19, 20–29, 30–35, and 36 or more; level 33, for example,
            // uses level_30_35.
            int drawableId =
                    level < 10 ? DrawableRes.level_1_9 :
                            level < 20 ? DrawableRes.level_10_19 :
                                    level < 30 ? DrawableRes.level_20_29 :
                                            level < 36 ? DrawableRes.level_30_35 :
                                                    DrawableRes.level_36_40;
            Drawable drawable = ContextCompat.getDrawable(context, drawableId);
            return new LevelBadgeSpan(drawable, level);
        } else {
            return null;
        }
    }

}
