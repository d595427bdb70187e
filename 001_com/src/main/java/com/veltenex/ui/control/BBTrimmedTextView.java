/*
 * A text view that shortens one marked range of its text to fit its measured width while keeping
 * the text before and after that range intact. createEllipsizedText marks a range with a shared
 * span for end truncation. onMeasure finds a start- or end-truncation span, ellipsizes that range
 * to the width minus consumedWidth, swaps in the shortened text and keeps the full text in
 * ellipsizedText, which getText then returns. measureTextWidth gives callers the width to pass to
 * setConsumedWidth.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.ixtefen.android.widget.BTextView;

public class BBTrimmedTextView extends BTextView {
    private TextWatcher ellipsisWatcher;
    /**
     * Full text from before the last shortening; when it is set, getText returns it, so each
     * measure starts from the untrimmed text.
     */
    CharSequence ellipsizedText;
    /**
     * Pixels kept free for text outside the marked range, such as a suffix.
     */
    private float consumedWidth = 0.0f;

    public BBTrimmedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ellipsisWatcher = new TrimmedTextWatcher(this);
        this.addTextChangedListener(ellipsisWatcher);
    }

    public BBTrimmedTextView(Context context) {
        this(context, null);
    }

    public BBTrimmedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public CharSequence getText() {
        return ellipsizedText == null ? super.getText() : ellipsizedText;
    }

    public void setConsumedWidth(float consumedWidth) {
        this.consumedWidth = consumedWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (this.getMeasuredWidth() != 0) {
            CharSequence text = getText();
            if (text instanceof Spanned) {
                Spanned span = (Spanned) text;
                TextUtils.TruncateAt type;
                int start;
                int end;
                // A start-truncation span takes precedence over an end-truncation span; text with
                // neither is left unchanged.
                if ((start = span.getSpanStart(EllipsizeSpans.ELLIPSIS_AT_START)) >= 0) {
                    type = TextUtils.TruncateAt.START;
                    end = span.getSpanEnd(EllipsizeSpans.ELLIPSIS_AT_START);
                } else if ((start = span.getSpanStart(EllipsizeSpans.ELLIPSIS_AT_END)) >= 0) {
                    type = TextUtils.TruncateAt.END;
                    end = span.getSpanEnd(EllipsizeSpans.ELLIPSIS_AT_END);
                } else {
                    return;
                }

                CharSequence origin = text.subSequence(start, end);
                CharSequence target = TextUtils.ellipsize(
                        origin, this.getPaint(), this.getMeasuredWidth() - consumedWidth, type);
                if (target.length() < origin.length()) {
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append(text, 0, start).append(target).append(text, end, text.length());
                    // Comparing against the text actually displayed ends the cycle: the relayout
                    // requested below measures again, rebuilds the same result and finds nothing
                    // to change.
                    if (!TextUtils.equals(builder, super.getText())) {
                        this.setText(builder);

                        // Stored after setText, so the full text is what stays recorded once
                        // setText and its text-change listeners have run.
                        ellipsizedText = text;
                        this.requestLayout();
                        this.invalidate();
                    }
                }
            }
        }
    }

    public static CharSequence createEllipsizedText(String origin) {
        SpannableString spa = new SpannableString(origin);
        // Inclusive-exclusive, so text appended after the string stays outside the range and is
        // never shortened.
        spa.setSpan(EllipsizeSpans.ELLIPSIS_AT_END, 0, spa.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spa;
    }

    //This method relies on StaticLayout, to measure Spannable text
    public static float measureTextWidth(SpannableString spa, TextPaint textPaint) {
        float result = 0.0f;
        // A 10000px layout width keeps ordinary short text on a single line, and the widths of all
        // lines are summed in case it wraps.
        StaticLayout textLayout = new StaticLayout(spa, textPaint, 10000, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        int lineCount = textLayout.getLineCount();
        for (int idx = 0; idx < lineCount; idx++) {
            result += textLayout.getLineWidth(idx);
        }

        return result;
    }
}
