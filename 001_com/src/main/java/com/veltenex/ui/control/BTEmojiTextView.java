package com.veltenex.ui.control;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.Patterns;
import android.util.SparseIntArray;

import com.ixtefen.android.widget.BTextView;

import java.util.regex.Matcher;

/**
 * A text view that shows the app's own emoji images in place of emoji characters and, once
 * enableURL is called, makes web addresses and phone numbers in its text tappable.
 */
public class BTEmojiTextView extends BTextView {

    /** Told about taps on web addresses in the text. */
    public interface OnLinkClickListener {
        void onLinkClick(String link);
    }

    /** Emoji drawables found by code point (two code points for flags and keycaps), 0 for none. */
    private static final SparseIntArray singleEmoji = new SparseIntArray();
    private static final java.util.HashMap<String, Integer> pairEmoji = new java.util.HashMap<String, Integer>();

    OnLinkClickListener btOnLinkClickListener;
    private boolean urlEnabled;

    public BTEmojiTextView(Context context) {
        super(context);
    }

    public BTEmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BTEmojiTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** From the next setEmojiText on, web addresses and phone numbers in the text can be tapped. */
    public void enableURL() {
        this.urlEnabled = true;
    }

    public void setOnLinkClickListener(OnLinkClickListener listener) {
        this.btOnLinkClickListener = listener;
    }

    public void setEmojiText(String text) {
        SpannableStringBuilder builder = emojify(getContext(), text, (int) getTextSize());
        if (urlEnabled) {
            addLinks(builder, Patterns.WEB_URL.matcher(builder), LinkType.URL);
            addLinks(builder, Patterns.PHONE.matcher(builder), LinkType.PHONE_NUMBER);
            // a text without links leaves its taps to the view holding it (a chat bubble's click)
            setMovementMethod(builder.getSpans(0, builder.length(), LinkClickableSpan.class).length > 0 ? LinkMovementMethod.getInstance() : null);
        }
        setText(builder);
    }

    private void addLinks(SpannableStringBuilder builder, Matcher matcher, LinkType type) {
        while (matcher.find()) {
            if (builder.getSpans(matcher.start(), matcher.end(), LinkClickableSpan.class).length == 0) {
                builder.setSpan(new LinkClickableSpan(this, type, matcher.group()), matcher.start(), matcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * The text with each emoji the app has an image for (res/drawable/emoji_<code point in hex>,
     * two code points joined by "_" for flags and keycaps) drawn as that image, size pixels square.
     * Plain ASCII characters stay text.
     */
    static SpannableStringBuilder emojify(Context context, CharSequence text, int size) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        int i = 0;
        while (i < builder.length()) {
            int first = Character.codePointAt(builder, i);
            int firstEnd = i + Character.charCount(first);
            if (firstEnd < builder.length()) {
                int second = Character.codePointAt(builder, firstEnd);
                int pairId = pairEmojiId(context, first, second);
                if (pairId != 0) {
                    int end = firstEnd + Character.charCount(second);
                    builder.setSpan(new ResizedDrawableSpan(context, pairId, size), i, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    i = end;
                    continue;
                }
            }
            if (first >= 0x80) {
                int id = singleEmojiId(context, first);
                if (id != 0) {
                    builder.setSpan(new ResizedDrawableSpan(context, id, size), i, firstEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            i = firstEnd;
        }
        return builder;
    }

    private static synchronized int singleEmojiId(Context context, int codePoint) {
        int id = singleEmoji.get(codePoint, -1);
        if (id < 0) {
            id = drawableId(context, String.format("emoji_%04x", codePoint));
            singleEmoji.put(codePoint, id);
        }
        return id;
    }

    private static synchronized int pairEmojiId(Context context, int first, int second) {
        // Keycaps (a digit, '#' or '*' then U+20E3) use the image of their first character.
        String name = second == 0x20e3 ? String.format("emoji_%04x", first) : String.format("emoji_%04x_%04x", first, second);
        Integer id = pairEmoji.get(name);
        if (id == null) {
            id = Character.isSupplementaryCodePoint(second) || second == 0x20e3 ? drawableId(context, name) : 0;
            pairEmoji.put(name, id);
        }
        return id;
    }

    private static int drawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
