package com.zalsabex;

import com.zalsabex.R;

/**
 * The styleables this package names, each as the app's resource table gives it. VoiceNoteView's
 * attributes, by index: 0 style (0 normal, 1 left, 2 right), 1 default text, 2 text size,
 * 3 background.
 */
public final class StyleableIds {
    public static final int[] VoiceNoteView = R.styleable.VoiceNoteView;
}
