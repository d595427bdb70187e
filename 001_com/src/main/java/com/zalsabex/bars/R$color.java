/*
 * Declares int constants from 0x7f100000 to 0x7f100234 that name color resources, so Java code can
 * refer to each color symbolically. The numbers are handles to pass to the Android resource APIs,
 * which look up the actual color or color list at run time. They are not color values themselves.
 * No state is kept and nothing runs: every member is a public static final int with a literal
 * initializer, so the compiler copies the number into each class that reads it. Fields are listed
 * by name. Their values form a lower ascending run and an upper one, with a single lower-range
 * entry out of step.
 */
package com.zalsabex.bars;

/**
 * The class has no methods and declares no constructor, so it exists only as a namespace for
 * constants. Because each field is a compile-time constant, a use such as R$color.white is
 * replaced by 0x7f100203 in the referring class file, and the field is never read at run time. If
 * a value here changes, any class compiled against the old value keeps the old number until it is
 * recompiled too. These constants can also appear as case labels in a switch, which only works
 * because they are constant expressions.
 */
public final class R$color {
    /**
     * This entry opens the upper run of values, which starts at 0x7f100210, one past white_95
     * (0x7f10020f) at the end of the file. Upper-run fields are spread through the alphabetical
     * listing rather than kept together. For example,
     * abc_background_cache_hint_selector_material_dark is 0x7f100210, while the next lower-run
     * field by name, abc_input_method_navigation_guard, is 0x7f100001. The value of a field cannot
     * be guessed from where it sits in the listing.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f100210;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f100211;
    public static final int abc_btn_colored_borderless_text_material = 0x7f100212;
    public static final int abc_btn_colored_text_material = 0x7f100213;
    public static final int abc_color_highlight_material = 0x7f100214;
    public static final int abc_hint_foreground_material_dark = 0x7f100215;
    public static final int abc_hint_foreground_material_light = 0x7f100216;
    public static final int abc_input_method_navigation_guard = 0x7f100001;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f100217;
    public static final int abc_primary_text_disable_only_material_light = 0x7f100218;
    public static final int abc_primary_text_material_dark = 0x7f100219;
    public static final int abc_primary_text_material_light = 0x7f10021a;
    public static final int abc_search_url_text = 0x7f10021b;
    public static final int abc_search_url_text_normal = 0x7f100002;
    public static final int abc_search_url_text_pressed = 0x7f100003;
    public static final int abc_search_url_text_selected = 0x7f100004;
    public static final int abc_secondary_text_material_dark = 0x7f10021c;
    public static final int abc_secondary_text_material_light = 0x7f10021d;
    public static final int abc_tint_btn_checkable = 0x7f10021e;
    public static final int abc_tint_default = 0x7f10021f;
    public static final int abc_tint_edittext = 0x7f100220;
    public static final int abc_tint_seek_thumb = 0x7f100221;
    public static final int abc_tint_spinner = 0x7f100222;
    public static final int abc_tint_switch_track = 0x7f100223;
    public static final int accent_material_dark = 0x7f100005;
    public static final int accent_material_light = 0x7f100006;
    public static final int alert_color = 0x7f100007;
    /**
     * Because 0x7f100008 is unused, alert_color + 1 is 0x7f100008, which is not
     * avatar_border_bronze (0x7f100009). Any code that steps from one color ID to the next by
     * adding 1 would pass the resource API an ID that this table does not name. Each color must be
     * referenced through its own field.
     */
    public static final int avatar_border_bronze = 0x7f100009;
    public static final int avatar_border_silver = 0x7f10000a;
    public static final int background_floating_material_dark = 0x7f10000b;
    public static final int background_floating_material_light = 0x7f10000c;
    public static final int background_gray = 0x7f10000d;
    public static final int background_material_dark = 0x7f10000e;
    public static final int background_material_light = 0x7f10000f;
    public static final int banner_notification_text_normal = 0x7f100010;
    public static final int banner_quantity_color = 0x7f100011;
    public static final int bar_banner_green_background = 0x7f100012;
    public static final int bar_banner_hot_red_opacity_87_background = 0x7f100013;
    public static final int bar_banner_red_background = 0x7f100014;
    public static final int bar_black = 0x7f100015;
    public static final int bar_deeper_grey_color = 0x7f100016;
    public static final int bar_divider = 0x7f100017;
    public static final int bar_green_color = 0x7f100018;
    public static final int bar_happy_divider = 0x7f100019;
    public static final int bar_home_blue = 0x7f10001a;
    public static final int bar_level_0_9 = 0x7f10001b;
    public static final int bar_level_10_19 = 0x7f10001c;
    public static final int bar_level_20_29 = 0x7f10001d;
    public static final int bar_level_30_39 = 0x7f10001e;
    public static final int bar_level_40_49 = 0x7f10001f;
    public static final int bar_level_50_59 = 0x7f100020;
    public static final int bar_level_60_above = 0x7f100021;
    public static final int bar_persistent_background = 0x7f100022;
    public static final int bar_persistent_boarder = 0x7f100023;
    public static final int bar_post_author_name_text = 0x7f100024;
    public static final int bar_post_level_one_text = 0x7f100025;
    public static final int bar_post_mod = 0x7f100026;
    public static final int bar_post_owner = 0x7f100027;
    public static final int bar_post_start = 0x7f100028;
    public static final int bar_search_tab = 0x7f100029;
    public static final int bar_sticky_blue = 0x7f10002a;
    public static final int bar_transparent_color = 0x7f10002b;
    public static final int base_end_color_default = 0x7f10002c;
    public static final int base_end_color_pressed = 0x7f10002d;
    public static final int base_start_color_default = 0x7f10002e;
    public static final int base_start_color_pressed = 0x7f10002f;
    public static final int zalsabex_badge_color = 0x7f100030;
    public static final int zalsabex_bar_ads_background = 0x7f100031;
    public static final int zalsabex_black = 0x7f100032;
    public static final int zalsabex_boarding_btn_bg = 0x7f100033;
    public static final int zalsabex_boarding_btn_light_bg = 0x7f100034;
    public static final int zalsabex_button_text_color_light_blue = 0x7f100035;
    public static final int zalsabex_buzz_header_selected = 0x7f100036;
    public static final int zalsabex_buzz_item_fail = 0x7f100037;
    public static final int zalsabex_buzz_label_color = 0x7f100038;
    public static final int zalsabex_buzz_list_bg = 0x7f100039;
    public static final int zalsabex_buzz_location_on_font_color = 0x7f10003a;
    public static final int zalsabex_buzz_public_off_font_color = 0x7f10003b;
    public static final int zalsabex_buzz_public_on_font_color = 0x7f10003c;
    public static final int zalsabex_buzz_timeline_bg = 0x7f10003d;
    public static final int zalsabex_buzz_timeline_date = 0x7f10003e;
    public static final int zalsabex_call_bg_grey = 0x7f10003f;
    public static final int zalsabex_call_duration = 0x7f100040;
    public static final int zalsabex_call_status_text_color = 0x7f100041;
    public static final int zalsabex_chat_menu_bg = 0x7f100042;
    public static final int zalsabex_club_checkin = 0x7f100043;
    public static final int zalsabex_club_update_background = 0x7f100044;
    public static final int zalsabex_color_transparent = 0x7f100045;
    public static final int zalsabex_common_bg = 0x7f100046;
    public static final int zalsabex_common_grey_bg = 0x7f100047;
    public static final int zalsabex_common_popup_bg = 0x7f100048;
    public static final int zalsabex_common_red = 0x7f100049;
    public static final int zalsabex_common_transparent = 0x7f10004a;
    public static final int zalsabex_common_white_bg = 0x7f10004b;
    public static final int zalsabex_common_yellow_bg = 0x7f10004c;
    public static final int zalsabex_date_picker_highlight = 0x7f10004d;
    public static final int zalsabex_date_picker_normal = 0x7f10004e;
    public static final int zalsabex_female_bg = 0x7f10004f;
    public static final int zalsabex_flip_border_color = 0x7f100050;
    public static final int zalsabex_game_local_cell_bg = 0x7f100051;
    public static final int zalsabex_game_remote_cell_bg = 0x7f100052;
    public static final int zalsabex_gift_yellow = 0x7f100053;
    public static final int zalsabex_gift_yellow_30 = 0x7f100054;
    public static final int zalsabex_gift_yellow_50 = 0x7f100055;
    public static final int zalsabex_gift_yellow_pressed = 0x7f100056;
    public static final int zalsabex_image_grey_background = 0x7f100057;
    public static final int zalsabex_image_loading_bg = 0x7f100058;
    public static final int zalsabex_indicator_dark = 0x7f100059;
    public static final int zalsabex_indicator_light = 0x7f10005a;
    public static final int zalsabex_list_divider_color = 0x7f10005b;
    public static final int zalsabex_lookaround_filter_radio_normal = 0x7f10005c;
    public static final int zalsabex_lookaround_filter_radio_selected = 0x7f10005d;
    public static final int zalsabex_lookaround_filter_radio_text_normal = 0x7f10005e;
    public static final int zalsabex_lookaround_filter_radio_text_selected = 0x7f10005f;
    public static final int zalsabex_lookaround_gender_radio_btn_text_color = 0x7f100224;
    public static final int zalsabex_main_bg = 0x7f100060;
    public static final int zalsabex_male_bg = 0x7f100061;
    public static final int zalsabex_primary_color = 0x7f100062;
    public static final int zalsabex_primary_contextual_color = 0x7f100063;
    public static final int zalsabex_profile_controle_panel_over_lapping = 0x7f100064;
    public static final int zalsabex_profile_gender_distance_label_bg = 0x7f100065;
    public static final int zalsabex_profile_image_control_bg = 0x7f100066;
    public static final int zalsabex_profile_msg_text_color = 0x7f100067;
    public static final int zalsabex_relative_label = 0x7f100068;
    public static final int zalsabex_reminder_text = 0x7f100069;
    public static final int zalsabex_report_gray_bg = 0x7f10006a;
    public static final int zalsabex_seesion_expire = 0x7f10006b;
    public static final int zalsabex_spinner_color_activate = 0x7f10006c;
    public static final int zalsabex_spinner_color_deactivate = 0x7f10006d;
    public static final int zalsabex_sticker_panel_bg = 0x7f10006e;
    public static final int zalsabex_sticker_panel_new = 0x7f10006f;
    public static final int zalsabex_tab_label_text_color = 0x7f100225;
    public static final int zalsabex_theme_color = 0x7f100070;
    public static final int zalsabex_vote_cover_overlay = 0x7f100071;
    public static final int zalsabex_welcome_common_bg = 0x7f100072;
    public static final int zalsabex_welcome_dark_bg = 0x7f100073;
    public static final int zalsabex_welcome_pager_color = 0x7f100074;
    public static final int black = 0x7f100075;
    public static final int black_0 = 0x7f100076;
    public static final int black_15 = 0x7f100077;
    public static final int black_20 = 0x7f100078;
    public static final int black_25 = 0x7f100079;
    public static final int black_30 = 0x7f10007a;
    public static final int black_40 = 0x7f10007b;
    public static final int black_50 = 0x7f10007c;
    public static final int black_70 = 0x7f10007d;
    public static final int blue = 0x7f10007e;
    public static final int bright_foreground_disabled_material_dark = 0x7f10007f;
    public static final int bright_foreground_disabled_material_light = 0x7f100080;
    public static final int bright_foreground_inverse_material_dark = 0x7f100081;
    public static final int bright_foreground_inverse_material_light = 0x7f100082;
    public static final int bright_foreground_material_dark = 0x7f100083;
    public static final int bright_foreground_material_light = 0x7f100084;
    /**
     * The three bt_actionbar_color fields take 0x7f100085 to 0x7f100087. The next field, bt_gray,
     * is 0x7f100089, and no field here holds 0x7f100088. This is another gap that rules out
     * stepping through IDs by +1.
     */
    public static final int bt_actionbar_color = 0x7f100085;
    public static final int bt_actionbar_color_50 = 0x7f100086;
    public static final int bt_actionbar_color_80 = 0x7f100087;
    public static final int bt_gray = 0x7f100089;
    public static final int bt_gray_bg = 0x7f10008a;
    public static final int bt_legacy_primary_gray = 0x7f10008b;
    public static final int bt_light_gray = 0x7f10008c;
    public static final int bt_mild_black = 0x7f10008d;
    public static final int bt_primary_dark_gray = 0x7f10008e;
    public static final int bt_progress_yellow = 0x7f10008f;
    public static final int bt_slider_yellow = 0x7f100090;
    public static final int bt_text_gray = 0x7f100091;
    public static final int bt_text_gray_new = 0x7f100092;
    public static final int bt_text_selected_orange = 0x7f100093;
    public static final int bt_white = 0x7f100094;
    public static final int buddy_source_light_blue = 0x7f100095;
    public static final int buddy_source_light_blue_bg = 0x7f100096;
    public static final int button_blue_highlight = 0x7f100097;
    public static final int button_blue_primary = 0x7f100098;
    public static final int button_blue_secondary = 0x7f100099;
    public static final int button_material_dark = 0x7f10009a;
    public static final int button_material_light = 0x7f10009b;
    public static final int button_pink_normal = 0x7f10009c;
    public static final int button_pink_press = 0x7f10009d;
    public static final int buzz_default_font_color = 0x7f10009e;
    public static final int buzz_default_image_color = 0x7f10009f;
    public static final int buzz_voice_record_background_transparent = 0x7f1000a0;
    public static final int captcha_input_background_color = 0x7f1000a1;
    public static final int cardview_dark_background = 0x7f1000a2;
    public static final int cardview_light_background = 0x7f1000a3;
    public static final int cardview_shadow_end_color = 0x7f1000a4;
    public static final int cardview_shadow_start_color = 0x7f1000a5;
    public static final int chat_text_black = 0x7f1000a6;
    public static final int chat_text_gray = 0x7f1000a7;
    public static final int chat_text_orange = 0x7f1000a8;
    public static final int club_background_color = 0x7f1000ab;
    public static final int colorPrimary = 0x7f1000b3;
    public static final int colorPrimaryDark = 0x7f1000b4;
    public static final int com_facebook_blue = 0x7f1000b5;
    public static final int com_facebook_button_background_color = 0x7f1000b6;
    public static final int com_facebook_button_background_color_disabled = 0x7f1000b7;
    public static final int com_facebook_button_background_color_focused = 0x7f1000b8;
    public static final int com_facebook_button_background_color_focused_disabled = 0x7f1000b9;
    public static final int com_facebook_button_background_color_pressed = 0x7f1000ba;
    public static final int com_facebook_button_background_color_selected = 0x7f1000bb;
    public static final int com_facebook_button_border_color_focused = 0x7f1000bc;
    public static final int com_facebook_button_login_background_color = 0x7f1000bd;
    public static final int com_facebook_button_login_silver_background_color = 0x7f1000be;
    public static final int com_facebook_button_login_silver_background_color_pressed = 0x7f1000bf;
    public static final int com_facebook_button_send_background_color = 0x7f1000c0;
    public static final int com_facebook_button_send_background_color_pressed = 0x7f1000c1;
    public static final int com_facebook_button_text_color = 0x7f100226;
    public static final int com_facebook_device_auth_text = 0x7f1000c2;
    public static final int com_facebook_likeboxcountview_border_color = 0x7f1000c3;
    public static final int com_facebook_likeboxcountview_text_color = 0x7f1000c4;
    public static final int com_facebook_likeview_text_color = 0x7f1000c5;
    public static final int com_facebook_messenger_blue = 0x7f1000c6;
    public static final int com_facebook_send_button_text_color = 0x7f100227;
    public static final int com_smart_login_code = 0x7f1000c7;
    public static final int comment_text_color = 0x7f1000c8;
    public static final int comment_text_color_10 = 0x7f1000c9;
    public static final int comment_text_color_30 = 0x7f1000ca;
    public static final int comment_text_color_50 = 0x7f1000cb;
    public static final int comment_text_color_60 = 0x7f1000cc;
    /**
     * The dark and light sign-in text fields without a suffix take upper-run values, 0x7f100228
     * and 0x7f100229. Their suffixed siblings take consecutive lower-run values: 0x7f1000cd to
     * 0x7f1000d0 for dark and 0x7f1000d1 to 0x7f1000d4 for light. Each group thus mixes both
     * ranges.
     */
    public static final int common_google_signin_btn_text_dark = 0x7f100228;
    public static final int common_google_signin_btn_text_dark_default = 0x7f1000cd;
    public static final int common_google_signin_btn_text_dark_disabled = 0x7f1000ce;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f1000cf;
    public static final int common_google_signin_btn_text_dark_pressed = 0x7f1000d0;
    public static final int common_google_signin_btn_text_light = 0x7f100229;
    public static final int common_google_signin_btn_text_light_default = 0x7f1000d1;
    public static final int common_google_signin_btn_text_light_disabled = 0x7f1000d2;
    public static final int common_google_signin_btn_text_light_focused = 0x7f1000d3;
    public static final int common_google_signin_btn_text_light_pressed = 0x7f1000d4;
    public static final int common_signin_btn_light_text_disabled = 0x7f1000d5;
    public static final int community_default = 0x7f1000d6;
    public static final int community_selected = 0x7f1000d7;
    public static final int confirm_button_normal = 0x7f1000d8;
    public static final int confirm_button_pressed = 0x7f1000d9;
    public static final int confirm_gift_cost = 0x7f1000da;
    public static final int confirm_gift_divider = 0x7f1000db;
    public static final int contents_text = 0x7f1000dc;
    public static final int cover_button_pressed_80 = 0x7f1000dd;
    public static final int dark_orange = 0x7f1000de;
    public static final int dark_theme_bg = 0x7f1000df;
    public static final int default_circle_indicator_fill_color = 0x7f1000e2;
    public static final int default_circle_indicator_page_color = 0x7f1000e3;
    public static final int default_circle_indicator_stroke_color = 0x7f1000e4;
    public static final int default_line_indicator_selected_color = 0x7f1000e5;
    public static final int default_line_indicator_unselected_color = 0x7f1000e6;
    public static final int default_text_color = 0x7f1000e7;
    public static final int default_text_color_40 = 0x7f1000e8;
    public static final int default_text_color_50 = 0x7f1000e9;
    public static final int default_text_color_60 = 0x7f1000ea;
    public static final int default_title_indicator_footer_color = 0x7f1000eb;
    public static final int default_title_indicator_selected_color = 0x7f1000ec;
    public static final int default_title_indicator_text_color = 0x7f1000ed;
    public static final int default_underline_indicator_selected_color = 0x7f1000ee;
    public static final int design_bottom_navigation_shadow_color = 0x7f1000ef;
    public static final int design_error = 0x7f10022a;
    public static final int design_fab_shadow_end_color = 0x7f1000f0;
    public static final int design_fab_shadow_mid_color = 0x7f1000f1;
    public static final int design_fab_shadow_start_color = 0x7f1000f2;
    public static final int design_fab_stroke_end_inner_color = 0x7f1000f3;
    public static final int design_fab_stroke_end_outer_color = 0x7f1000f4;
    public static final int design_fab_stroke_top_inner_color = 0x7f1000f5;
    public static final int design_fab_stroke_top_outer_color = 0x7f1000f6;
    public static final int design_snackbar_background_color = 0x7f1000f7;
    public static final int design_tint_password_toggle = 0x7f10022b;
    public static final int dim_foreground_disabled_material_dark = 0x7f1000f8;
    public static final int dim_foreground_disabled_material_light = 0x7f1000f9;
    public static final int dim_foreground_material_dark = 0x7f1000fa;
    public static final int dim_foreground_material_light = 0x7f1000fb;
    public static final int disabled_button_blue = 0x7f1000fc;
    public static final int discover_ccu = 0x7f1000fd;
    public static final int divider_color = 0x7f1000fe;
    public static final int dj_gift_black = 0x7f1000ff;
    public static final int dj_gift_blue = 0x7f100100;
    public static final int dj_gift_gray = 0x7f100101;
    public static final int dj_profile_follow_pressed = 0x7f100102;
    public static final int dj_profile_following = 0x7f100103;
    public static final int doodle_done_btn_text_color = 0x7f10022c;
    public static final int doodle_text_hint_nearly = 0x7f100104;
    public static final int doodle_text_hint_normal = 0x7f100105;
    public static final int doodle_text_hint_overflow = 0x7f100106;
    public static final int drawer_indicator = 0x7f100107;
    public static final int effect_chosen_color = 0x7f100108;
    public static final int effect_divider_color = 0x7f100109;
    public static final int effect_name_color = 0x7f10010a;
    public static final int encode_view = 0x7f10010c;
    public static final int end_broadcast_title = 0x7f10010d;
    public static final int error_color_material = 0x7f10010e;
    public static final int family_badge1_color = 0x7f10010f;
    public static final int family_badge2_color = 0x7f100110;
    public static final int family_badge3_color = 0x7f100111;
    public static final int family_badge4_color = 0x7f100112;
    public static final int flower_circle_bg = 0x7f100114;
    public static final int flower_count_bg = 0x7f100115;
    public static final int flower_progress = 0x7f100116;
    public static final int flower_progress_gray = 0x7f100117;
    public static final int follow_background_color = 0x7f100118;
    public static final int follow_divider_color = 0x7f100119;
    public static final int follow_divider_color_50 = 0x7f10011a;
    public static final int followed_background_color = 0x7f10011b;
    public static final int font_yellow = 0x7f10011c;
    public static final int foreground_material_dark = 0x7f10011d;
    public static final int foreground_material_light = 0x7f10011e;
    public static final int gift_name_gray = 0x7f100120;
    public static final int gift_send_button_color = 0x7f100121;
    public static final int gray = 0x7f100122;
    public static final int grey = 0x7f100123;
    public static final int grey_background = 0x7f100124;
    public static final int group_vote_cast_vote = 0x7f100125;
    public static final int group_vote_item_result_panel_bg = 0x7f100126;
    public static final int group_vote_view_vote = 0x7f100127;
    public static final int half_transparent = 0x7f100128;
    public static final int half_white = 0x7f100129;
    public static final int happy_background_separator = 0x7f10012a;
    public static final int highlighted_text_material_dark = 0x7f10012b;
    public static final int highlighted_text_material_light = 0x7f10012c;
    public static final int hint_background_black = 0x7f10012d;
    public static final int hint_gray = 0x7f10012e;
    public static final int hint_text = 0x7f10012f;
    public static final int hive_divider = 0x7f100130;
    public static final int home_menu_separation_line = 0x7f100131;
    public static final int hot_channel_separation_background = 0x7f100132;
    public static final int hot_channel_separation_line = 0x7f100133;
    public static final int income_value = 0x7f100134;
    public static final int input_bg = 0x7f100135;
    public static final int input_button_disabled = 0x7f100136;
    public static final int light_dark = 0x7f100137;
    public static final int light_white = 0x7f100138;
    public static final int light_white_70 = 0x7f100139;
    public static final int list_focus_bg = 0x7f10013a;
    public static final int live_hint_color = 0x7f10013b;
    public static final int live_ranking_normal = 0x7f10013c;
    public static final int live_ranking_pressed = 0x7f10013d;
    public static final int live_show_input_hint_color = 0x7f10022e;
    public static final int location_header_background = 0x7f10013e;
    public static final int location_header_font = 0x7f10013f;
    public static final int map_address_style_color = 0x7f100140;
    public static final int material_blue_grey_800 = 0x7f100141;
    public static final int material_blue_grey_900 = 0x7f100142;
    public static final int material_blue_grey_950 = 0x7f100143;
    public static final int material_deep_teal_200 = 0x7f100144;
    public static final int material_deep_teal_500 = 0x7f100145;
    public static final int material_grey_100 = 0x7f100146;
    public static final int material_grey_300 = 0x7f100147;
    public static final int material_grey_50 = 0x7f100148;
    public static final int material_grey_600 = 0x7f100149;
    public static final int material_grey_800 = 0x7f10014a;
    public static final int material_grey_850 = 0x7f10014b;
    public static final int material_grey_900 = 0x7f10014c;
    public static final int mobile_chat_gift_pink = 0x7f10014d;
    public static final int mobile_chat_text_gray = 0x7f10014e;
    public static final int mobile_chat_text_gray_40 = 0x7f10014f;
    public static final int mobile_chat_text_gray_60 = 0x7f100150;
    public static final int mobile_chat_username = 0x7f100151;
    public static final int mobile_room_user_color = 0x7f100152;
    public static final int mobile_stream_background = 0x7f100153;
    public static final int name_text_dark = 0x7f100155;
    public static final int new_divider_color = 0x7f100156;
    public static final int normal_button_blue = 0x7f100157;
    public static final int notification_action_color_filter = 0x7f100000;
    public static final int notification_icon_bg_color = 0x7f100158;
    public static final int notification_material_background_media_default_color = 0x7f100159;
    public static final int ok_button_selector = 0x7f10022f;
    public static final int opacity_12_black = 0x7f10015a;
    public static final int opacity_12_white = 0x7f10015b;
    public static final int opacity_20_white = 0x7f10015c;
    public static final int opacity_26_black = 0x7f10015d;
    public static final int opacity_26_white = 0x7f10015e;
    public static final int opacity_26_yellow = 0x7f10015f;
    public static final int opacity_54_black = 0x7f100160;
    public static final int opacity_54_white = 0x7f100161;
    public static final int opacity_60_black = 0x7f100162;
    public static final int opacity_80_white = 0x7f100163;
    public static final int opacity_87_black = 0x7f100164;
    public static final int opacity_87_white = 0x7f100165;
    public static final int opacity_87_yellow = 0x7f100166;
    /**
     * The pick_color fields are ordered as text, not as numbers, so their values do not follow the
     * numeric suffix. pick_color0 + 1 = 0x7f100168, which is pick_color0_70, not pick_color1
     * (0x7f100169). pick_color1 + 1 = 0x7f10016a, which is pick_color10. A palette that indexes by
     * suffix has to list the fields explicitly.
     */
    public static final int pick_color0 = 0x7f100167;
    public static final int pick_color0_70 = 0x7f100168;
    public static final int pick_color1 = 0x7f100169;
    public static final int pick_color10 = 0x7f10016a;
    public static final int pick_color10_70 = 0x7f10016b;
    public static final int pick_color11 = 0x7f10016c;
    public static final int pick_color11_70 = 0x7f10016d;
    public static final int pick_color12 = 0x7f10016e;
    public static final int pick_color12_70 = 0x7f10016f;
    public static final int pick_color13 = 0x7f100170;
    public static final int pick_color13_70 = 0x7f100171;
    public static final int pick_color14 = 0x7f100172;
    public static final int pick_color14_70 = 0x7f100173;
    public static final int pick_color15 = 0x7f100174;
    public static final int pick_color15_70 = 0x7f100175;
    public static final int pick_color16 = 0x7f100176;
    public static final int pick_color16_70 = 0x7f100177;
    public static final int pick_color17 = 0x7f100178;
    public static final int pick_color17_70 = 0x7f100179;
    public static final int pick_color1_70 = 0x7f10017a;
    public static final int pick_color2 = 0x7f10017b;
    public static final int pick_color2_70 = 0x7f10017c;
    public static final int pick_color3 = 0x7f10017d;
    public static final int pick_color3_70 = 0x7f10017e;
    public static final int pick_color4 = 0x7f10017f;
    public static final int pick_color4_70 = 0x7f100180;
    public static final int pick_color5 = 0x7f100181;
    public static final int pick_color5_70 = 0x7f100182;
    public static final int pick_color6 = 0x7f100183;
    public static final int pick_color6_70 = 0x7f100184;
    public static final int pick_color7 = 0x7f100185;
    public static final int pick_color7_70 = 0x7f100186;
    public static final int pick_color8 = 0x7f100187;
    public static final int pick_color8_70 = 0x7f100188;
    public static final int pick_color9 = 0x7f100189;
    public static final int pick_color9_70 = 0x7f10018a;
    /**
     * playing_song_color is 0x7f10018f. pick_color9_70 on the line before is 0x7f10018a, so
     * 0x7f10018b to 0x7f10018e are not named here.
     */
    public static final int playing_song_color = 0x7f10018f;
    public static final int possible_result_points = 0x7f100190;
    public static final int pressed_button_blue = 0x7f100191;
    public static final int primary_dark_material_dark = 0x7f100192;
    public static final int primary_dark_material_light = 0x7f100193;
    public static final int primary_material_dark = 0x7f100194;
    public static final int primary_material_light = 0x7f100195;
    public static final int primary_text_blue = 0x7f100196;
    public static final int primary_text_default_material_dark = 0x7f100197;
    public static final int primary_text_default_material_light = 0x7f100198;
    public static final int primary_text_disabled_material_dark = 0x7f100199;
    public static final int primary_text_disabled_material_light = 0x7f10019a;
    public static final int primary_text_gray = 0x7f10019b;
    public static final int profile_bottom_text_color = 0x7f100230;
    public static final int profile_button_border = 0x7f10019d;
    public static final int profile_divider = 0x7f10019e;
    public static final int progress_gray = 0x7f10019f;
    public static final int quantity_text_color = 0x7f100231;
    public static final int reminder_room_title = 0x7f1001a2;
    public static final int request_hint_background = 0x7f1001a3;
    public static final int request_hint_text = 0x7f1001a4;
    public static final int result_minor_text = 0x7f1001a5;
    public static final int result_points = 0x7f1001a6;
    public static final int result_text = 0x7f1001a7;
    public static final int ripple_material_dark = 0x7f1001a8;
    public static final int ripple_material_light = 0x7f1001a9;
    public static final int rounded_container_border = 0x7f1001aa;
    public static final int search_hint = 0x7f1001ab;
    public static final int search_result_title_color = 0x7f1001ac;
    public static final int secondary_hint_gray = 0x7f1001ad;
    public static final int secondary_text_dark = 0x7f1001ae;
    public static final int secondary_text_default_material_dark = 0x7f1001af;
    public static final int secondary_text_default_material_light = 0x7f1001b0;
    public static final int secondary_text_disabled_material_dark = 0x7f1001b1;
    public static final int secondary_text_disabled_material_light = 0x7f1001b2;
    public static final int sign_up_warning_red = 0x7f1001b3;
    public static final int spacing_gray = 0x7f1001b4;
    public static final int special_banner_receiver_color = 0x7f1001b5;
    public static final int special_banner_sender_color = 0x7f1001b6;
    public static final int spender_level_up_label = 0x7f1001b7;
    public static final int status_text = 0x7f1001b8;
    public static final int sticker_panel_bg = 0x7f1001b9;
    public static final int switch_thumb_disabled_material_dark = 0x7f1001ba;
    public static final int switch_thumb_disabled_material_light = 0x7f1001bb;
    public static final int switch_thumb_material_dark = 0x7f100232;
    public static final int switch_thumb_material_light = 0x7f100233;
    public static final int switch_thumb_normal_material_dark = 0x7f1001bc;
    public static final int switch_thumb_normal_material_light = 0x7f1001bd;
    public static final int system_message_background = 0x7f1001be;
    public static final int system_message_background_pc = 0x7f1001bf;
    public static final int tab_text_selected = 0x7f1001c0;
    public static final int text_black = 0x7f1001c8;
    public static final int text_black_0 = 0x7f1001c9;
    public static final int text_black_10 = 0x7f1001ca;
    public static final int text_black_30 = 0x7f1001cb;
    public static final int text_black_40 = 0x7f1001cc;
    public static final int text_black_60 = 0x7f1001cd;
    public static final int text_black_70 = 0x7f1001ce;
    public static final int text_buddy_special = 0x7f1001cf;
    public static final int text_color_default = 0x7f1001d0;
    public static final int text_color_default_40 = 0x7f1001d1;
    public static final int text_color_default_50 = 0x7f1001d2;
    public static final int text_color_default_70 = 0x7f1001d3;
    public static final int text_color_default_80 = 0x7f1001d4;
    public static final int text_color_disable = 0x7f1001d5;
    public static final int text_color_pressed = 0x7f1001d6;
    public static final int text_dark_default = 0x7f1001d7;
    public static final int text_font_common_popup = 0x7f1001d8;
    public static final int text_font_common_popup_button_pressed = 0x7f1001d9;
    public static final int text_font_common_popup_button_text = 0x7f1001da;
    public static final int text_font_common_popup_checkbox = 0x7f1001db;
    public static final int text_font_style_color = 0x7f1001dc;
    public static final int text_highlight = 0x7f1001dd;
    public static final int text_highlight_bg = 0x7f1001de;
    public static final int text_press_bg = 0x7f1001df;
    public static final int theme_text = 0x7f1001e0;
    public static final int theme_yellow = 0x7f1001e1;
    public static final int thread_high_mask_begin = 0x7f1001e2;
    public static final int thread_high_mask_end = 0x7f1001e3;
    public static final int thread_mask_begin = 0x7f1001e4;
    public static final int thread_mask_end = 0x7f1001e5;
    public static final int thumbnail_bg_color = 0x7f1001e6;
    public static final int time_font_style_color = 0x7f1001e7;
    public static final int tip_color = 0x7f1001e8;
    public static final int tooltip_background_dark = 0x7f1001e9;
    public static final int tooltip_background_light = 0x7f1001ea;
    /**
     * topic_item_text holds 0x7f100234, the largest value in this table and the last one in the
     * upper run. Anything that sizes an array by the highest color ID would therefore need 0x235
     * slots counted from 0x7f100000. Several of those slots would not match any field here.
     */
    public static final int topic_item_text = 0x7f100234;
    public static final int topic_selected = 0x7f1001eb;
    public static final int topup_orange = 0x7f1001ec;
    public static final int transparent = 0x7f1001ed;
    public static final int tt_daily_rank_selected_bg = 0x7f1001ee;
    public static final int tt_gift_quantity_color = 0x7f1001ef;
    public static final int tt_light_blue = 0x7f1001f0;
    public static final int tt_light_orange = 0x7f1001f1;
    /**
     * The four tt_spender fields hold the adjacent values 0x7f1001f2 to 0x7f1001f5, in the same
     * order as their rank suffixes. For example, tt_spender_1st + 2 = 0x7f1001f4, which is
     * tt_spender_3rd.
     */
    public static final int tt_spender_1st = 0x7f1001f2;
    public static final int tt_spender_2nd = 0x7f1001f3;
    public static final int tt_spender_3rd = 0x7f1001f4;
    public static final int tt_spender_4th = 0x7f1001f5;
    public static final int unread_message_font_style_color = 0x7f1001f6;
    public static final int video_dark_color = 0x7f1001f7;
    public static final int video_dark_color_50 = 0x7f1001f8;
    public static final int video_delete_warning = 0x7f1001f9;
    public static final int video_layout_background = 0x7f1001fa;
    public static final int video_progress_color = 0x7f1001fb;
    public static final int video_tab_background = 0x7f1001fc;
    public static final int video_text_gray = 0x7f1001fd;
    public static final int viewfinder_border = 0x7f1001fe;
    public static final int viewfinder_laser = 0x7f1001ff;
    public static final int viewfinder_mask = 0x7f100200;
    public static final int vip_avatar_border = 0x7f100201;
    public static final int vip_background = 0x7f100202;
    public static final int white = 0x7f100203;
    public static final int white_10 = 0x7f100204;
    public static final int white_20 = 0x7f100205;
    public static final int white_3 = 0x7f100206;
    public static final int white_30 = 0x7f100207;
    public static final int white_40 = 0x7f100208;
    public static final int white_50 = 0x7f100209;
    public static final int white_60 = 0x7f10020a;
    public static final int white_65 = 0x7f10020b;
    public static final int white_70 = 0x7f10020c;
    public static final int white_80 = 0x7f10020d;
    public static final int white_90 = 0x7f10020e;
    public static final int white_95 = 0x7f10020f;
}
