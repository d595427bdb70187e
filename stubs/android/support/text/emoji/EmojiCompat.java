package android.support.text.emoji;

import android.graphics.Paint;

/**
 * Stand-in for the support library's EmojiCompat (support-emoji, not served by any Maven registry
 * the build reaches). It brings no emoji font: an emoji counts as drawable when the platform's
 * default font has a glyph for it.
 */
public class EmojiCompat {
    private static final EmojiCompat INSTANCE = new EmojiCompat();

    private final Paint paint = new Paint();

    private EmojiCompat() {
    }

    public static EmojiCompat get() {
        return INSTANCE;
    }

    public boolean hasEmojiGlyph(CharSequence sequence) {
        return sequence != null && paint.hasGlyph(sequence.toString());
    }
}
