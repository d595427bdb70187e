package com.zalsabex;

import com.zalsabex.R;

/**
 * The drawable resources this package names, each the id the app's resource table gives it.
 */
public final class DrawableIds {
    public static final int voice_play = R.drawable.voice_play;
    public static final int voice_play_flat_1 = R.drawable.voice_play_flat_1;
    public static final int voice_play_flat_2 = R.drawable.voice_play_flat_2;
    public static final int voice_play_flat_3 = R.drawable.voice_play_flat_3;
    public static final int voice_play_left_1 = R.drawable.voice_play_left_1;
    public static final int voice_play_left_2 = R.drawable.voice_play_left_2;
    public static final int voice_play_left_3 = R.drawable.voice_play_left_3;
    public static final int voice_play_right_1 = R.drawable.voice_play_right_1;
    public static final int voice_play_right_2 = R.drawable.voice_play_right_2;
    public static final int voice_play_right_3 = R.drawable.voice_play_right_3;
    public static final int voice_play_white = R.drawable.voice_play_white;
    public static final int voice_play_y = R.drawable.voice_play_y;
}
