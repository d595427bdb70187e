package com.zalsabex.video;

import com.zalsabex.R;

/**
 * The style resources this package names, each the id the app's resource table gives it.
 */
public final class StyleIds {
    public static final int bt_bg_music_downloading = R.style.bt_bg_music_downloading;
    public static final int bt_bg_music_label = R.style.bt_bg_music_label;
    public static final int bt_bg_music_selected_label = R.style.bt_bg_music_selected_label;
    public static final int bt_bg_music_use = R.style.bt_bg_music_use;
}
