package com.veltenex.ui.control;

import com.zalsabex.R;

/**
 * The layout resources this package names, each the id the app's resource table gives it.
 */
public final class LayoutRes {
    public static final int bb_profile_like_popup = R.layout.bb_profile_like_popup;
    public static final int bt_confirm_paste_dialog = R.layout.bt_confirm_paste_dialog;
    public static final int bt_confirm_restart_recording = R.layout.bt_confirm_restart_recording;
    public static final int bt_group_topic_panel = R.layout.bt_group_topic_panel;
    public static final int bt_group_topic_popup = R.layout.bt_group_topic_popup;
    public static final int bt_popup_base = R.layout.bt_popup_base;
    public static final int bt_popup_dropdown_menu_item = R.layout.bt_popup_dropdown_menu_item;
    public static final int bt_popup_fullscreen_menu_item = R.layout.bt_popup_fullscreen_menu_item;
    public static final int bt_popup_fullscreen_menu_item_no_divider = R.layout.bt_popup_fullscreen_menu_item_no_divider;
    public static final int bt_popup_fullscreen_menu_layout = R.layout.bt_popup_fullscreen_menu_layout;
    public static final int bt_popup_grid_menu_item = R.layout.bt_popup_grid_menu_item;
    public static final int bt_screen_shortcut = R.layout.bt_screen_shortcut;
    public static final int bt_vertical_popup_dialog = R.layout.bt_vertical_popup_dialog;
    public static final int popup_horizontal_menu_item_view = R.layout.popup_horizontal_menu_item_view;
}
