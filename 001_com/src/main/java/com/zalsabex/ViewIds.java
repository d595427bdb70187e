package com.zalsabex;

import com.zalsabex.R;

/**
 * The view id resources this package names, each the id the app's resource table gives it.
 */
public final class ViewIds {
    public static final int voice_icon = R.id.voice_icon;
    public static final int voice_length = R.id.voice_length;
}
