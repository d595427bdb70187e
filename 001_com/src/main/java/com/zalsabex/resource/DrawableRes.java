package com.zalsabex.resource;

import com.zalsabex.R;

/**
 * The drawable resources this package names, each the id the app's resource table gives it.
 */
public final class DrawableRes {
    public static final int avatar_def = R.drawable.avatar_def;
    public static final int bb_chat_item_title_bg = R.drawable.bb_chat_item_title_bg;
    public static final int bee_gray = R.drawable.bee_gray;
    public static final int blocked_icon = R.drawable.blocked_icon;
    public static final int bt_progress_bar = R.drawable.bt_progress_bar;
    public static final int btn_back_delete = R.drawable.btn_back_delete;
    public static final int cautious_icon = R.drawable.cautious_icon;
    public static final int chat_titlebar_ic_v = R.drawable.chat_titlebar_ic_v;
    public static final int circle_checked = R.drawable.circle_checked;
    public static final int circle_uncheck = R.drawable.circle_uncheck;
    public static final int dl_cover_default = R.drawable.dl_cover_default;
    public static final int dl_cover_default_s = R.drawable.dl_cover_default_s;
    public static final int element_ic_club = R.drawable.element_ic_club;
    public static final int emoji_0023 = R.drawable.emoji_0023;
    public static final int fail_btn = R.drawable.fail_btn;
    public static final int female_icon = R.drawable.female_icon;
    public static final int female_icon_l = R.drawable.female_icon_l;
    public static final int female_icon_s = R.drawable.female_icon_s;
    public static final int filter_border_background = R.drawable.filter_border_background;
    public static final int gender_female = R.drawable.gender_female;
    public static final int gender_male = R.drawable.gender_male;
    public static final int gif_label = R.drawable.gif_label;
    public static final int gradient_tick_l = R.drawable.gradient_tick_l;
    public static final int gradient_tick_r = R.drawable.gradient_tick_r;
    public static final int ic_action_delete = R.drawable.ic_action_delete;
    public static final int ic_action_done = R.drawable.ic_action_done;
    public static final int icon_bee_l = R.drawable.icon_bee_l;
    public static final int icon_new_small = R.drawable.icon_new_small;
    public static final int icon_w_lock = R.drawable.icon_w_lock;
    public static final int icon_w_unlock = R.drawable.icon_w_unlock;
    public static final int image_error = R.drawable.image_error;
    public static final int image_preload = R.drawable.image_preload;
    public static final int loading_icon_l = R.drawable.loading_icon_l;
    public static final int male_icon = R.drawable.male_icon;
    public static final int male_icon_l = R.drawable.male_icon_l;
    public static final int male_icon_s = R.drawable.male_icon_s;
    public static final int msg_state_sending = R.drawable.msg_state_sending;
    public static final int pa_badge = R.drawable.pa_badge;
    public static final int passcode_fill = R.drawable.passcode_fill;
    public static final int passcode_holder = R.drawable.passcode_holder;
    public static final int photo_selected = R.drawable.photo_selected;
    public static final int photo_shortcut_buzz = R.drawable.photo_shortcut_buzz;
    public static final int photo_unselected = R.drawable.photo_unselected;
    public static final int profile_add_btn_highlight = R.drawable.profile_add_btn_highlight;
    public static final int slider_dark = R.drawable.slider_dark;
    public static final int slider_light = R.drawable.slider_light;
    public static final int sticker_preload_icon = R.drawable.sticker_preload_icon;
    public static final int tabbar_more = R.drawable.tabbar_more;
    public static final int tabbar_more_active = R.drawable.tabbar_more_active;
    public static final int tabbar_more_active_privacy = R.drawable.tabbar_more_active_privacy;
    public static final int tabbar_more_privacy = R.drawable.tabbar_more_privacy;
    public static final int timer_w_black = R.drawable.timer_w_black;
    public static final int timer_w_red = R.drawable.timer_w_red;
    public static final int timer_w_yellow = R.drawable.timer_w_yellow;
    public static final int titlebar_ic_done_a = R.drawable.titlebar_ic_done_a;
    public static final int titlebar_ic_menu_a = R.drawable.titlebar_ic_menu_a;
    public static final int tooltips_bg_down = R.drawable.tooltips_bg_down;
    public static final int zalsabex_common_buzz_transparent_bg = R.drawable.zalsabex_common_buzz_transparent_bg;
    public static final int zalsabex_delete_btn_small = R.drawable.zalsabex_delete_btn_small;
    public static final int zalsabex_talk_btn_bg = R.drawable.zalsabex_talk_btn_bg;
    public static final int zalsabex_talk_btn_dark_bg = R.drawable.zalsabex_talk_btn_dark_bg;
}
