package com.zalsabex.resource;

import com.zalsabex.R;

/**
 * The style resources this package names, each the id the app's resource table gives it.
 */
public final class StyleRes {
    public static final int ActionBarSubtitle = R.style.ActionBarSubtitle;
    public static final int circle_pager_indicator = R.style.circle_pager_indicator;
    public static final int settings_list_cell = R.style.settings_list_cell;
    public static final int verified_account_name = R.style.verified_account_name;
    public static final int whisper_text_dark = R.style.whisper_text_dark;
    public static final int whisper_text_light = R.style.whisper_text_light;
    public static final int whisper_timer = R.style.whisper_timer;
}
