package com.zalsabex;

import com.zalsabex.R;

/**
 * The layout resources this package names, each the id the app's resource table gives it.
 */
public final class LayoutIds {
    public static final int bt_buzz_voice_left = R.layout.bt_buzz_voice_left;
    public static final int bt_buzz_voice_normal = R.layout.bt_buzz_voice_normal;
    public static final int bt_buzz_voice_right = R.layout.bt_buzz_voice_right;
}
