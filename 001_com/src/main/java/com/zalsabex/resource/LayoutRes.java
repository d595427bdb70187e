package com.zalsabex.resource;

import com.zalsabex.R;

/**
 * The layout resources this package names, each the id the app's resource table gives it.
 */
public final class LayoutRes {
    public static final int bb_profile_multi_line_item = R.layout.bb_profile_multi_line_item;
    public static final int bb_profile_single_line_item = R.layout.bb_profile_single_line_item;
    public static final int bb_profile_single_line_spinner_item = R.layout.bb_profile_single_line_spinner_item;
    public static final int bbactionbar = R.layout.bbactionbar;
    public static final int bbactionbar_item = R.layout.bbactionbar_item;
    public static final int bbactionbar_item_red_dot = R.layout.bbactionbar_item_red_dot;
    public static final int bt_filter_view = R.layout.bt_filter_view;
    public static final int bt_profile_alert_layout = R.layout.bt_profile_alert_layout;
    public static final int bt_profile_note_layout = R.layout.bt_profile_note_layout;
}
