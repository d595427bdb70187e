package com.veltenex.ui.control;

import com.zalsabex.R;

/**
 * The view id resources this package names, each the id the app's resource table gives it.
 */
public final class Id {
    public static final int app_name = R.id.app_name;
    public static final int base_popup_title = R.id.base_popup_title;
    public static final int bt_base_popup_btn_cancel = R.id.bt_base_popup_btn_cancel;
    public static final int bt_base_popup_btn_confirm = R.id.bt_base_popup_btn_confirm;
    public static final int bt_base_popup_check_panel = R.id.bt_base_popup_check_panel;
    public static final int bt_base_popup_icon = R.id.bt_base_popup_icon;
    public static final int bt_base_popup_text = R.id.bt_base_popup_text;
    public static final int cancel_btn = R.id.cancel_btn;
    public static final int confirm_btn = R.id.confirm_btn;
    public static final int contentView = R.id.contentView;
    public static final int icon_pallete = R.id.icon_pallete;
    public static final int icon_selection = R.id.icon_selection;
    public static final int like_check_box = R.id.like_check_box;
    public static final int menuItemDivider = R.id.menuItemDivider;
    public static final int menu_panel = R.id.menu_panel;
    public static final int menu_title = R.id.menu_title;
    public static final int menuitem_title = R.id.menuitem_title;
    public static final int pick_date = R.id.pick_date;
    public static final int pick_month = R.id.pick_month;
    public static final int pick_year = R.id.pick_year;
    public static final int popup_text = R.id.popup_text;
    public static final int relativeLayout = R.id.relativeLayout;
    public static final int screenshot_title = R.id.screenshot_title;
    public static final int textView = R.id.textView;
    public static final int thumb_img = R.id.thumb_img;
    public static final int topic_clear_btn = R.id.topic_clear_btn;
    public static final int topic_panel = R.id.topic_panel;
    public static final int topic_panel_ok_btn = R.id.topic_panel_ok_btn;
    public static final int topic_panel_vote_btn = R.id.topic_panel_vote_btn;
    public static final int topic_show_pallete_btn = R.id.topic_show_pallete_btn;
    public static final int txt_topic = R.id.txt_topic;
    public static final int txt_topic_read_only = R.id.txt_topic_read_only;
}
