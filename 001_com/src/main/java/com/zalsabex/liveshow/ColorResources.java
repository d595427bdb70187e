/*
 * Holds a flat table of named int values under the package's color naming, grouped by name prefix,
 * and nothing else: no methods, no instance state and no logic. Callers read the fields directly
 * by name. Most fields get their value in their own declaration, but six are declared without one
 * and assigned in the static block at the end. That split matters to Java: initialized fields are
 * compile-time constants that callers copy into their own code, while the six are read from this
 * class at run time.
 */
package com.zalsabex.liveshow;

/**
 * Final, so it cannot be subclassed, and it declares no constructor, so it gets the implicit
 * no-argument one. Every member is static, so no instance is needed to read anything. Renaming any
 * field breaks every caller that uses the old name. Changing an initialized value only reaches
 * callers when they are recompiled, because they hold a copied number rather than a reference.
 */
public final class ColorResources {
    /**
     * The values run from 2131755008 up to 2131755571 and are not sorted by name. For example,
     * this field is 2131755536, while abc_input_method_navigation_guard a few entries below is
     * 2131755009. Code that assumes the numeric order of two fields from their alphabetical order,
     * or the reverse, will get it wrong. Look each value up by name instead.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131755536;
    public static final int abc_background_cache_hint_selector_material_light = 2131755537;
    public static final int abc_btn_colored_borderless_text_material = 2131755538;
    public static final int abc_btn_colored_text_material = 2131755539;
    public static final int abc_color_highlight_material = 2131755540;
    public static final int abc_hint_foreground_material_dark = 2131755541;
    public static final int abc_hint_foreground_material_light = 2131755542;
    /**
     * At 2131755009 this falls between notification_action_color_filter at 2131755008, the lowest
     * value in the table, and abc_search_url_text_normal at 2131755010. The search_url entries
     * continue the sequence through 2131755012. The abc_ entries around them instead sit in the
     * 2131755536 to 2131755555 band, so one prefix can span both ends of the range.
     */
    public static final int abc_input_method_navigation_guard = 2131755009;
    public static final int abc_primary_text_disable_only_material_dark = 2131755543;
    public static final int abc_primary_text_disable_only_material_light = 2131755544;
    public static final int abc_primary_text_material_dark = 2131755545;
    public static final int abc_primary_text_material_light = 2131755546;
    public static final int abc_search_url_text = 2131755547;
    public static final int abc_search_url_text_normal = 2131755010;
    public static final int abc_search_url_text_pressed = 2131755011;
    public static final int abc_search_url_text_selected = 2131755012;
    public static final int abc_secondary_text_material_dark = 2131755548;
    public static final int abc_secondary_text_material_light = 2131755549;
    public static final int abc_tint_btn_checkable = 2131755550;
    public static final int abc_tint_default = 2131755551;
    public static final int abc_tint_edittext = 2131755552;
    public static final int abc_tint_seek_thumb = 2131755553;
    public static final int abc_tint_spinner = 2131755554;
    public static final int abc_tint_switch_track = 2131755555;
    /**
     * The accent, background and later entries with the material_dark and material_light suffixes
     * come in pairs with consecutive values, here 2131755013 and 2131755014. Adding a new pair
     * does not require adjacent numbers. The pairing is only a naming pattern, and nothing in this
     * class enforces it.
     */
    public static final int accent_material_dark = 2131755013;
    public static final int accent_material_light = 2131755014;
    public static final int alert_color = 2131755015;
    public static final int appPrimaryColor = 2131755016;
    /**
     * This field and the next are blank finals: declared here, given a value only in the static
     * block below. Java requires each to be assigned exactly once there. Leaving one unassigned,
     * or assigning it twice, is a compile error.
     */
    public static final int avatar_border_bronze;
    public static final int avatar_border_silver;
    /**
     * 2131755019 comes right after the two blank avatar_border fields, which the static block sets
     * to 2131755017 and 2131755018, after appPrimaryColor at 2131755016. So the numeric sequence
     * stays continuous even though two of its values are not written on their declaration lines.
     */
    public static final int background_floating_material_dark = 2131755019;
    public static final int background_floating_material_light = 2131755020;
    public static final int background_gray = 2131755021;
    public static final int background_material_dark = 2131755022;
    public static final int background_material_light = 2131755023;
    public static final int banner_notification_text_normal = 2131755024;
    public static final int banner_quantity_color = 2131755025;
    /**
     * The start and end, default and pressed fields take four consecutive values, 2131755052
     * through 2131755055. No field in this table holds 2131755026 through 2131755051. A gap like
     * that is normal here, so an unused number is not evidence of a missing entry.
     */
    public static final int base_end_color_default = 2131755052;
    public static final int base_end_color_pressed = 2131755053;
    public static final int base_start_color_default = 2131755054;
    public static final int base_start_color_pressed = 2131755055;
    /**
     * The zalsabex_ prefixed block runs in steps of one from 2131755056 to 2131755124. The
     * exceptions are zalsabex_lookaround_gender_radio_btn_text_color and
     * zalsabex_tab_label_text_color, which sit in the upper band at 2131755556 and 2131755557. A
     * new entry in this group therefore cannot take its neighbour's value plus one without
     * checking for a clash.
     */
    public static final int zalsabex_badge_color = 2131755056;
    public static final int zalsabex_bar_ads_background = 2131755057;
    public static final int zalsabex_black = 2131755058;
    public static final int zalsabex_boarding_btn_bg = 2131755059;
    public static final int zalsabex_boarding_btn_light_bg = 2131755060;
    public static final int zalsabex_button_text_color_light_blue = 2131755061;
    public static final int zalsabex_buzz_header_selected = 2131755062;
    public static final int zalsabex_buzz_item_fail = 2131755063;
    public static final int zalsabex_buzz_label_color = 2131755064;
    public static final int zalsabex_buzz_list_bg = 2131755065;
    public static final int zalsabex_buzz_location_on_font_color = 2131755066;
    public static final int zalsabex_buzz_public_off_font_color = 2131755067;
    public static final int zalsabex_buzz_public_on_font_color = 2131755068;
    public static final int zalsabex_buzz_timeline_bg = 2131755069;
    public static final int zalsabex_buzz_timeline_date = 2131755070;
    public static final int zalsabex_call_bg_grey = 2131755071;
    public static final int zalsabex_call_duration = 2131755072;
    public static final int zalsabex_call_status_text_color = 2131755073;
    public static final int zalsabex_chat_menu_bg = 2131755074;
    public static final int zalsabex_club_checkin = 2131755075;
    public static final int zalsabex_club_update_background = 2131755076;
    public static final int zalsabex_color_transparent = 2131755077;
    public static final int zalsabex_common_bg = 2131755078;
    public static final int zalsabex_common_grey_bg = 2131755079;
    public static final int zalsabex_common_popup_bg = 2131755080;
    public static final int zalsabex_common_red = 2131755081;
    public static final int zalsabex_common_transparent = 2131755082;
    public static final int zalsabex_common_white_bg = 2131755083;
    public static final int zalsabex_common_yellow_bg = 2131755084;
    public static final int zalsabex_date_picker_highlight = 2131755085;
    public static final int zalsabex_date_picker_normal = 2131755086;
    public static final int zalsabex_female_bg = 2131755087;
    public static final int zalsabex_flip_border_color = 2131755088;
    public static final int zalsabex_game_local_cell_bg = 2131755089;
    public static final int zalsabex_game_remote_cell_bg = 2131755090;
    public static final int zalsabex_gift_yellow = 2131755091;
    public static final int zalsabex_gift_yellow_30 = 2131755092;
    public static final int zalsabex_gift_yellow_50 = 2131755093;
    public static final int zalsabex_gift_yellow_pressed = 2131755094;
    public static final int zalsabex_image_grey_background = 2131755095;
    public static final int zalsabex_image_loading_bg = 2131755096;
    public static final int zalsabex_indicator_dark = 2131755097;
    public static final int zalsabex_indicator_light = 2131755098;
    public static final int zalsabex_list_divider_color = 2131755099;
    public static final int zalsabex_lookaround_filter_radio_normal = 2131755100;
    public static final int zalsabex_lookaround_filter_radio_selected = 2131755101;
    public static final int zalsabex_lookaround_filter_radio_text_normal = 2131755102;
    public static final int zalsabex_lookaround_filter_radio_text_selected = 2131755103;
    /**
     * Like the other values from 2131755536 upward, this one breaks the local run: the field above
     * is 2131755103 and the field below is 2131755104. Declaration order and numeric order
     * disagree here.
     */
    public static final int zalsabex_lookaround_gender_radio_btn_text_color = 2131755556;
    public static final int zalsabex_main_bg = 2131755104;
    public static final int zalsabex_male_bg = 2131755105;
    public static final int zalsabex_primary_color = 2131755106;
    public static final int zalsabex_primary_contextual_color = 2131755107;
    public static final int zalsabex_profile_controle_panel_over_lapping = 2131755108;
    public static final int zalsabex_profile_gender_distance_label_bg = 2131755109;
    public static final int zalsabex_profile_image_control_bg = 2131755110;
    public static final int zalsabex_profile_msg_text_color = 2131755111;
    public static final int zalsabex_relative_label = 2131755112;
    public static final int zalsabex_reminder_text = 2131755113;
    public static final int zalsabex_report_gray_bg = 2131755114;
    public static final int zalsabex_seesion_expire = 2131755115;
    public static final int zalsabex_spinner_color_activate = 2131755116;
    public static final int zalsabex_spinner_color_deactivate = 2131755117;
    public static final int zalsabex_sticker_panel_bg = 2131755118;
    public static final int zalsabex_sticker_panel_new = 2131755119;
    public static final int zalsabex_tab_label_text_color = 2131755557;
    public static final int zalsabex_theme_color = 2131755120;
    public static final int zalsabex_vote_cover_overlay = 2131755121;
    public static final int zalsabex_welcome_common_bg = 2131755122;
    public static final int zalsabex_welcome_dark_bg = 2131755123;
    public static final int zalsabex_welcome_pager_color = 2131755124;
    /**
     * The fields with a numeric suffix, such as black_0 through black_70 here or white_3 through
     * white_95 at the end, are separate constants with their own values. None is computed from its
     * base field. Changing black leaves black_50 untouched, and the suffix number never appears in
     * the value.
     */
    public static final int black = 2131755125;
    public static final int black_0 = 2131755126;
    public static final int black_15 = 2131755127;
    public static final int black_20 = 2131755128;
    public static final int black_25 = 2131755129;
    public static final int black_30 = 2131755130;
    public static final int black_40 = 2131755131;
    public static final int black_50 = 2131755132;
    public static final int black_70 = 2131755133;
    public static final int blue = 2131755134;
    public static final int bright_foreground_disabled_material_dark = 2131755135;
    public static final int bright_foreground_disabled_material_light = 2131755136;
    public static final int bright_foreground_inverse_material_dark = 2131755137;
    public static final int bright_foreground_inverse_material_light = 2131755138;
    public static final int bright_foreground_material_dark = 2131755139;
    public static final int bright_foreground_material_light = 2131755140;
    /**
     * Numbering has gaps inside this group: bt_actionbar_color_80 is 2131755143 and bt_gray is
     * 2131755145, so no field holds 2131755144. Likewise 2131755154 is skipped before
     * bt_text_selected_orange. Each field keeps whatever value it is given, regardless of
     * neighbours.
     */
    public static final int bt_actionbar_color = 2131755141;
    public static final int bt_actionbar_color_50 = 2131755142;
    public static final int bt_actionbar_color_80 = 2131755143;
    public static final int bt_gray = 2131755145;
    public static final int bt_gray_bg = 2131755146;
    public static final int bt_legacy_primary_gray = 2131755147;
    public static final int bt_light_gray = 2131755148;
    public static final int bt_mild_black = 2131755149;
    public static final int bt_primary_dark_gray = 2131755150;
    public static final int bt_progress_yellow = 2131755151;
    public static final int bt_slider_yellow = 2131755152;
    public static final int bt_text_gray = 2131755153;
    public static final int bt_text_selected_orange = 2131755155;
    public static final int bt_white = 2131755156;
    public static final int buddy_source_light_blue = 2131755157;
    public static final int buddy_source_light_blue_bg = 2131755158;
    public static final int button_blue_highlight = 2131755159;
    public static final int button_blue_primary = 2131755160;
    public static final int button_blue_secondary = 2131755161;
    public static final int button_material_dark = 2131755162;
    public static final int button_material_light = 2131755163;
    public static final int button_pink_normal = 2131755164;
    public static final int button_pink_press = 2131755165;
    public static final int buzz_default_font_color = 2131755166;
    public static final int buzz_default_image_color = 2131755167;
    public static final int buzz_voice_record_background_transparent = 2131755168;
    public static final int captcha_input_background_color = 2131755169;
    public static final int cardview_dark_background = 2131755170;
    public static final int cardview_light_background = 2131755171;
    public static final int cardview_shadow_end_color = 2131755172;
    public static final int cardview_shadow_start_color = 2131755173;
    public static final int chat_text_black = 2131755174;
    public static final int chat_text_gray = 2131755175;
    public static final int chat_text_orange = 2131755176;
    public static final int club_background_color = 2131755179;
    /**
     * colorPrimary and colorPrimaryDark use camel case, as do appPrimaryColor and a few others,
     * while the rest of the table uses underscores. Java field names are case-sensitive, so
     * callers must match this exact spelling, and a lowercase variant would be a different,
     * undeclared field.
     */
    public static final int colorPrimary = 2131755187;
    public static final int colorPrimaryDark = 2131755188;
    /**
     * The com_facebook_ entries are numbered 2131755189 to 2131755206, except
     * com_facebook_button_text_color and com_facebook_send_button_text_color, which are 2131755558
     * and 2131755559 in the upper band. Anyone grouping them by prefix must not expect a single
     * contiguous range.
     */
    public static final int com_facebook_blue = 2131755189;
    public static final int com_facebook_button_background_color = 2131755190;
    public static final int com_facebook_button_background_color_disabled = 2131755191;
    public static final int com_facebook_button_background_color_focused = 2131755192;
    public static final int com_facebook_button_background_color_focused_disabled = 2131755193;
    public static final int com_facebook_button_background_color_pressed = 2131755194;
    public static final int com_facebook_button_background_color_selected = 2131755195;
    public static final int com_facebook_button_border_color_focused = 2131755196;
    public static final int com_facebook_button_login_background_color = 2131755197;
    public static final int com_facebook_button_login_silver_background_color = 2131755198;
    public static final int com_facebook_button_login_silver_background_color_pressed = 2131755199;
    public static final int com_facebook_button_send_background_color = 2131755200;
    public static final int com_facebook_button_send_background_color_pressed = 2131755201;
    public static final int com_facebook_button_text_color = 2131755558;
    public static final int com_facebook_device_auth_text = 2131755202;
    public static final int com_facebook_likeboxcountview_border_color = 2131755203;
    public static final int com_facebook_likeboxcountview_text_color = 2131755204;
    public static final int com_facebook_likeview_text_color = 2131755205;
    public static final int com_facebook_messenger_blue = 2131755206;
    public static final int com_facebook_send_button_text_color = 2131755559;
    public static final int com_smart_login_code = 2131755207;
    /**
     * Each of the two common_google_signin_btn_text entries without a state suffix has an
     * upper-band value, 2131755560 or 2131755561. The suffixed default, disabled, focused and
     * pressed entries are consecutive from 2131755213 to 2131755220. The two numbering schemes sit
     * side by side within one prefix.
     */
    public static final int common_google_signin_btn_text_dark = 2131755560;
    public static final int common_google_signin_btn_text_dark_default = 2131755213;
    public static final int common_google_signin_btn_text_dark_disabled = 2131755214;
    public static final int common_google_signin_btn_text_dark_focused = 2131755215;
    public static final int common_google_signin_btn_text_dark_pressed = 2131755216;
    public static final int common_google_signin_btn_text_light = 2131755561;
    public static final int common_google_signin_btn_text_light_default = 2131755217;
    public static final int common_google_signin_btn_text_light_disabled = 2131755218;
    public static final int common_google_signin_btn_text_light_focused = 2131755219;
    public static final int common_google_signin_btn_text_light_pressed = 2131755220;
    public static final int common_signin_btn_light_text_disabled = 2131755221;
    public static final int community_default = 2131755222;
    public static final int community_selected = 2131755223;
    public static final int confirm_button_normal = 2131755224;
    public static final int confirm_button_pressed = 2131755225;
    public static final int confirm_gift_cost = 2131755226;
    public static final int confirm_gift_divider = 2131755227;
    public static final int contents_text = 2131755228;
    public static final int cover_button_pressed_80 = 2131755229;
    public static final int dark_orange = 2131755230;
    public static final int dark_theme_bg = 2131755231;
    public static final int defalut_text_color = 2131755232;
    public static final int defalut_text_color_80 = 2131755233;
    public static final int default_circle_indicator_fill_color = 2131755234;
    public static final int default_circle_indicator_page_color = 2131755235;
    public static final int default_circle_indicator_stroke_color = 2131755236;
    public static final int default_line_indicator_selected_color = 2131755237;
    public static final int default_line_indicator_unselected_color = 2131755238;
    public static final int default_text_color = 2131755239;
    public static final int default_text_color_40 = 2131755240;
    public static final int default_text_color_50 = 2131755241;
    public static final int default_text_color_60 = 2131755242;
    public static final int default_title_indicator_footer_color = 2131755243;
    public static final int default_title_indicator_selected_color = 2131755244;
    public static final int default_title_indicator_text_color = 2131755245;
    public static final int default_underline_indicator_selected_color = 2131755246;
    /**
     * design_error at 2131755562 and design_tint_password_toggle at 2131755563 again leave the
     * local run. The design_fab_ shadow and stroke entries around them step by one from 2131755248
     * to 2131755254.
     */
    public static final int design_bottom_navigation_shadow_color = 2131755247;
    public static final int design_error = 2131755562;
    public static final int design_fab_shadow_end_color = 2131755248;
    public static final int design_fab_shadow_mid_color = 2131755249;
    public static final int design_fab_shadow_start_color = 2131755250;
    public static final int design_fab_stroke_end_inner_color = 2131755251;
    public static final int design_fab_stroke_end_outer_color = 2131755252;
    public static final int design_fab_stroke_top_inner_color = 2131755253;
    public static final int design_fab_stroke_top_outer_color = 2131755254;
    public static final int design_snackbar_background_color = 2131755255;
    public static final int design_tint_password_toggle = 2131755563;
    /**
     * Because every field here is public static final int with a constant initializer, a caller
     * can use it as a case label in a switch. The six blank finals cannot be used that way,
     * because they are not constant expressions.
     */
    public static final int dim_foreground_disabled_material_dark = 2131755256;
    public static final int dim_foreground_disabled_material_light = 2131755257;
    public static final int dim_foreground_material_dark = 2131755258;
    public static final int dim_foreground_material_light = 2131755259;
    public static final int disabled_button_blue = 2131755260;
    public static final int discover_ccu = 2131755261;
    public static final int divider_color = 2131755262;
    public static final int dj_gift_black = 2131755263;
    public static final int dj_gift_blue = 2131755264;
    public static final int dj_gift_gray = 2131755265;
    public static final int dj_profile_follow_pressed = 2131755266;
    public static final int dj_profile_following = 2131755267;
    public static final int doodle_done_btn_text_color = 2131755564;
    public static final int doodle_text_hint_nearly = 2131755268;
    public static final int doodle_text_hint_normal = 2131755269;
    public static final int doodle_text_hint_overflow = 2131755270;
    public static final int effect_chosen_color = 2131755272;
    public static final int effect_divider_color = 2131755273;
    public static final int effect_name_color = 2131755274;
    public static final int emptyview_bg = 2131755275;
    public static final int encode_view = 2131755276;
    public static final int end_broadcast_title = 2131755277;
    public static final int error_color_material = 2131755278;
    /**
     * The four family_badge entries take consecutive values, 2131755279 to 2131755282, with
     * family_badge_info_color next at 2131755283. A fifth badge entry would not fit after them
     * without renumbering the fields that follow.
     */
    public static final int family_badge1_color = 2131755279;
    public static final int family_badge2_color = 2131755280;
    public static final int family_badge3_color = 2131755281;
    public static final int family_badge4_color = 2131755282;
    public static final int family_badge_info_color = 2131755283;
    public static final int flower_circle_bg = 2131755284;
    public static final int flower_count_bg = 2131755285;
    public static final int flower_progress = 2131755286;
    public static final int flower_progress_gray = 2131755287;
    public static final int follow_background_color = 2131755288;
    public static final int follow_divider_color = 2131755289;
    public static final int follow_divider_color_50 = 2131755290;
    public static final int followed_background_color = 2131755291;
    public static final int foreground_material_dark = 2131755293;
    public static final int foreground_material_light = 2131755294;
    public static final int gift_name_gray = 2131755296;
    public static final int gift_send_button_color = 2131755297;
    public static final int gray = 2131755298;
    public static final int grey = 2131755299;
    public static final int group_vote_cast_vote = 2131755301;
    public static final int group_vote_item_result_panel_bg = 2131755302;
    public static final int group_vote_view_vote = 2131755303;
    public static final int half_transparent = 2131755304;
    public static final int half_white = 2131755305;
    public static final int highlighted_text_material_dark = 2131755307;
    public static final int highlighted_text_material_light = 2131755308;
    public static final int hint_background_black = 2131755309;
    public static final int hint_gray = 2131755310;
    public static final int hint_text = 2131755311;
    public static final int hive_divider = 2131755312;
    public static final int home_menu_separation_line = 2131755313;
    public static final int hot_channel_separation_background = 2131755314;
    public static final int hot_channel_separation_line = 2131755315;
    public static final int income_value = 2131755316;
    public static final int input_bg = 2131755317;
    public static final int input_button_disabled = 2131755318;
    public static final int light_dark = 2131755319;
    public static final int light_white = 2131755320;
    public static final int light_white_70 = 2131755321;
    public static final int list_focus_bg = 2131755322;
    public static final int live_follow_button_bg = 2131755565;
    public static final int live_hint_color = 2131755323;
    public static final int live_ranking_normal = 2131755324;
    public static final int live_ranking_pressed = 2131755325;
    public static final int live_show_input_hint_color = 2131755566;
    public static final int location_header_background = 2131755326;
    public static final int location_header_font = 2131755327;
    public static final int map_address_style_color = 2131755328;
    /**
     * The material_ colour entries are declared in lexical order of their digit suffix, so
     * grey_100 comes before grey_300, grey_50 and grey_600. Their values, 2131755334 to
     * 2131755340, follow that same declaration order, so grey_50 is larger than grey_300. This
     * table is not sorted by numeric suffix.
     */
    public static final int material_blue_grey_800 = 2131755329;
    public static final int material_blue_grey_900 = 2131755330;
    public static final int material_blue_grey_950 = 2131755331;
    public static final int material_deep_teal_200 = 2131755332;
    public static final int material_deep_teal_500 = 2131755333;
    public static final int material_grey_100 = 2131755334;
    public static final int material_grey_300 = 2131755335;
    public static final int material_grey_50 = 2131755336;
    public static final int material_grey_600 = 2131755337;
    public static final int material_grey_800 = 2131755338;
    public static final int material_grey_850 = 2131755339;
    public static final int material_grey_900 = 2131755340;
    public static final int mobile_chat_gift_pink = 2131755341;
    public static final int mobile_chat_text_gray = 2131755342;
    public static final int mobile_chat_text_gray_40 = 2131755343;
    public static final int mobile_chat_text_gray_60 = 2131755344;
    public static final int mobile_chat_username = 2131755345;
    public static final int mobile_room_user_color = 2131755346;
    public static final int mobile_stream_background = 2131755347;
    public static final int name_text_dark = 2131755349;
    public static final int new_divider_color = 2131755350;
    public static final int normal_button_blue = 2131755351;
    /**
     * 2131755008 is the smallest value in the whole table, even though the field is declared
     * mid-list. Code that treats the first declared field as a lower bound would miss it.
     */
    public static final int notification_action_color_filter = 2131755008;
    public static final int notification_icon_bg_color = 2131755352;
    public static final int notification_material_background_media_default_color = 2131755353;
    public static final int ok_button_selector = 2131755567;
    /**
     * The opacity_ fields jump from 2131755360 to 2131755364, and the next field,
     * playing_song_color, is at 2131755407. These are the widest gaps between neighbours in
     * declaration order. Values are not reused to fill them.
     */
    public static final int opacity_54_black = 2131755360;
    public static final int opacity_87_black = 2131755364;
    public static final int playing_song_color = 2131755407;
    public static final int possible_result_points = 2131755408;
    public static final int pressed_button_blue = 2131755409;
    public static final int primary_dark_material_dark = 2131755410;
    public static final int primary_dark_material_light = 2131755411;
    public static final int primary_material_dark = 2131755412;
    public static final int primary_material_light = 2131755413;
    public static final int primary_text_blue = 2131755414;
    public static final int primary_text_default_material_dark = 2131755415;
    public static final int primary_text_default_material_light = 2131755416;
    public static final int primary_text_disabled_material_dark = 2131755417;
    public static final int primary_text_disabled_material_light = 2131755418;
    public static final int primary_text_gray = 2131755419;
    public static final int profile_bottom_text_color = 2131755568;
    public static final int profile_button_border = 2131755421;
    public static final int progress_gray = 2131755423;
    public static final int quantity_text_color = 2131755569;
    public static final int rank_change_green = 2131755424;
    public static final int rank_change_red = 2131755425;
    public static final int reminder_room_title = 2131755426;
    public static final int request_hint_background = 2131755427;
    public static final int request_hint_text = 2131755428;
    public static final int result_minor_text = 2131755429;
    public static final int result_points = 2131755430;
    public static final int result_text = 2131755431;
    public static final int ripple_material_dark = 2131755432;
    public static final int ripple_material_light = 2131755433;
    public static final int rounded_container_border = 2131755434;
    public static final int search_hint = 2131755435;
    public static final int search_result_title_color = 2131755436;
    public static final int secondary_hint_gray = 2131755437;
    public static final int secondary_text_dark = 2131755438;
    public static final int secondary_text_default_material_dark = 2131755439;
    public static final int secondary_text_default_material_light = 2131755440;
    public static final int secondary_text_disabled_material_dark = 2131755441;
    public static final int secondary_text_disabled_material_light = 2131755442;
    public static final int sign_up_warning_red = 2131755443;
    public static final int spacing_gray = 2131755444;
    public static final int special_banner_receiver_color = 2131755445;
    public static final int special_banner_sender_color = 2131755446;
    public static final int spender_level_up_label = 2131755447;
    public static final int status_text = 2131755448;
    public static final int sticker_panel_bg = 2131755449;
    /**
     * The switch_thumb entries mix bands. The disabled and normal variants are 2131755450 to
     * 2131755453, but the plain switch_thumb_material_dark and _light are 2131755570 and
     * 2131755571. 2131755571 is the largest value anywhere in the table.
     */
    public static final int switch_thumb_disabled_material_dark = 2131755450;
    public static final int switch_thumb_disabled_material_light = 2131755451;
    public static final int switch_thumb_material_dark = 2131755570;
    public static final int switch_thumb_material_light = 2131755571;
    public static final int switch_thumb_normal_material_dark = 2131755452;
    public static final int switch_thumb_normal_material_light = 2131755453;
    public static final int system_message_background = 2131755454;
    public static final int system_message_background_pc = 2131755455;
    public static final int tab_text_selected = 2131755456;
    public static final int talktalk_divider = 2131755458;
    public static final int talktalk_empty_gray = 2131755459;
    /**
     * These two are the next blank finals, set in the static block to 2131755460 and 2131755461.
     * Those values fill the gap between talktalk_empty_gray at 2131755459 and
     * talktalk_following_gray at 2131755462. Another class that reads either one triggers
     * initialization of this class, which runs the static block first, so callers always see the
     * assigned value.
     */
    public static final int talktalk_follow_text;
    public static final int talktalk_follow_text_highlight;
    public static final int talktalk_following_gray = 2131755462;
    public static final int talktalk_light_gray = 2131755463;
    /**
     * The text_black and text_color_default series again carry the percentage only in the name.
     * Their values simply count up by one, from 2131755464 through 2131755470 and from 2131755472
     * through 2131755476.
     */
    public static final int text_black = 2131755464;
    public static final int text_black_0 = 2131755465;
    public static final int text_black_10 = 2131755466;
    public static final int text_black_30 = 2131755467;
    public static final int text_black_40 = 2131755468;
    public static final int text_black_60 = 2131755469;
    public static final int text_black_70 = 2131755470;
    public static final int text_buddy_special = 2131755471;
    public static final int text_color_default = 2131755472;
    public static final int text_color_default_40 = 2131755473;
    public static final int text_color_default_50 = 2131755474;
    public static final int text_color_default_70 = 2131755475;
    public static final int text_color_default_80 = 2131755476;
    public static final int text_color_disable = 2131755477;
    public static final int text_color_pressed = 2131755478;
    public static final int text_dark_default = 2131755479;
    public static final int text_font_common_popup = 2131755480;
    public static final int text_font_common_popup_button_pressed = 2131755481;
    public static final int text_font_common_popup_button_text = 2131755482;
    public static final int text_font_common_popup_checkbox = 2131755483;
    public static final int text_font_style_color = 2131755484;
    public static final int text_highlight = 2131755485;
    public static final int text_highlight_bg = 2131755486;
    public static final int text_press_bg = 2131755487;
    public static final int theme_text = 2131755488;
    public static final int theme_yellow = 2131755489;
    public static final int time_font_style_color = 2131755495;
    public static final int tip_color = 2131755496;
    public static final int tooltip_background_dark = 2131755497;
    public static final int tooltip_background_light = 2131755498;
    public static final int topup_orange = 2131755500;
    public static final int transparent = 2131755501;
    /**
     * The tt_spender entries for 1st to 4th place take consecutive values 2131755506 to
     * 2131755509. A caller cannot derive the value for a rank by adding to tt_spender_1st unless
     * that run stays unbroken, and nothing here guarantees it.
     */
    public static final int tt_daily_rank_selected_bg = 2131755502;
    public static final int tt_gift_quantity_color = 2131755503;
    public static final int tt_light_blue = 2131755504;
    public static final int tt_light_orange = 2131755505;
    public static final int tt_spender_1st = 2131755506;
    public static final int tt_spender_2nd = 2131755507;
    public static final int tt_spender_3rd = 2131755508;
    public static final int tt_spender_4th = 2131755509;
    public static final int unread_message_font_style_color = 2131755510;
    public static final int video_tab_background = 2131755516;
    public static final int video_text_gray = 2131755517;
    public static final int viewfinder_border = 2131755518;
    public static final int viewfinder_laser = 2131755519;
    public static final int viewfinder_mask = 2131755520;
    /**
     * This field is blank here and gets 2131755521 in the static block. That places it between
     * viewfinder_mask at 2131755520 and vip_background at 2131755522.
     */
    public static final int vip_avatar_border;
    public static final int vip_background = 2131755522;
    /**
     * white is the last blank final. Its value, 2131755523, comes just before white_10 at
     * 2131755524. The white_ suffix series continues in declaration order to white_95 at
     * 2131755535, with white_3 placed between white_20 and white_30 by name.
     */
    public static final int white;
    /**
     * In lexical order, white_3 follows white_20, and its value, 2131755526, follows that order
     * too. The suffix number therefore gives neither the position nor the value.
     */
    public static final int white_10 = 2131755524;
    public static final int white_20 = 2131755525;
    public static final int white_3 = 2131755526;
    public static final int white_30 = 2131755527;
    public static final int white_40 = 2131755528;
    public static final int white_50 = 2131755529;
    public static final int white_60 = 2131755530;
    public static final int white_65 = 2131755531;
    public static final int white_70 = 2131755532;
    public static final int white_80 = 2131755533;
    public static final int white_90 = 2131755534;
    public static final int white_95 = 2131755535;

    static {
        // Sets each of the six blank final fields exactly once; Java rejects the class if any is
        // missed or set twice. The static block runs during class initialization, and a read of
        // any of these fields from another class starts that initialization. Moving a value up
        // onto its declaration would make that field a compile-time constant: it would then be
        // inlined into callers and usable as a case label. Callers would then need recompiling to
        // see later changes.
        avatar_border_bronze = 2131755017;
        avatar_border_silver = 2131755018;
        talktalk_follow_text = 2131755460;
        talktalk_follow_text_highlight = 2131755461;
        vip_avatar_border = 2131755521;
        // Last of the six assignments. The blank finals are avatar_border_bronze,
        // avatar_border_silver, talktalk_follow_text, talktalk_follow_text_highlight,
        // vip_avatar_border and white. Adding another blank final field requires a matching
        // assignment in this block.
        white = 2131755523;
    }
}
