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
    public static final int bt_confirm_paste_dialog = R.layout.bt_confirm_paste_dialog;
    public static final int bt_confirm_restart_recording = R.layout.bt_confirm_restart_recording;
    public static final int bt_filter_view = R.layout.bt_filter_view;
    public static final int bt_popup_dropdown_menu_item = R.layout.bt_popup_dropdown_menu_item;
    public static final int bt_popup_fullscreen_menu_item = R.layout.bt_popup_fullscreen_menu_item;
    public static final int bt_popup_fullscreen_menu_item_no_divider = R.layout.bt_popup_fullscreen_menu_item_no_divider;
    public static final int bt_popup_fullscreen_menu_layout = R.layout.bt_popup_fullscreen_menu_layout;
    public static final int bt_popup_grid_menu_item = R.layout.bt_popup_grid_menu_item;
    public static final int bt_profile_alert_layout = R.layout.bt_profile_alert_layout;
    public static final int bt_profile_note_layout = R.layout.bt_profile_note_layout;
    public static final int bt_screen_shortcut = R.layout.bt_screen_shortcut;
    public static final int bt_vertical_popup_dialog = R.layout.bt_vertical_popup_dialog;
    public static final int bt_on_logout_popup = R.layout.bt_on_logout_popup;
    public static final int bt_sticker_download = R.layout.bt_sticker_download;
}
