package com.zalsabex;

import com.zalsabex.R;

/**
 * The string resources this package names, each the id the app's resource table gives it.
 */
public final class StringIds {
    public static final int hud_voice_note_play_failure = R.string.hud_voice_note_play_failure;
    public static final int label_seconds = R.string.label_seconds;
}
