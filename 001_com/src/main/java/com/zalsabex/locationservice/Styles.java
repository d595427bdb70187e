package com.zalsabex.locationservice;

import com.zalsabex.R;

/**
 * The style resources this package names, each the id the app's resource table gives it.
 */
public final class Styles {
    public static final int whisper_text_light = R.style.whisper_text_light;
}
