/*
 * Holds a flat table of named int values in one final class that has no methods and no instance
 * state. Callers read a value by its name, as ColorResourceIds.black, and treat it as an opaque
 * identifier. Nothing here maps a value back to its name, and nothing groups related names. Every
 * field except the last one is a compile-time constant. The last one, buzz_default_font_color, is
 * assigned in the static block, so among the fields only reading that one initializes the class
 * and runs the block.
 */
package com.zalsabex.locationservice;

/**
 * The final modifier blocks subclassing. No constructor is declared, so Java supplies a public
 * no-argument one, and new ColorResourceIds() compiles to an object that holds no state of its
 * own. Every member is static and is read through the class name. Class.getFields() returns all of
 * these public fields, which gives a reflective way to build a value-to-name map if one is ever
 * needed.
 */
public final class ColorResourceIds {

	/**
	 * Every field above the static block is a compile-time constant, so javac copies its value
	 * into each class that reads it. For example, a caller built while zalsabex_black was
	 * 0x7f100032 keeps 0x7f100032 in its own bytecode even if this file later changes. After
	 * changing any value here, recompile every user, or the two sides will disagree without any
	 * error.
	 */
	public static final int abc_background_cache_hint_selector_material_dark = 0x7f100210;
    /**
     * Debuggers and logs show these values in decimal. This one, 0x7f100211, prints as 2131755537.
     * To trace a logged number back to a field, subtract 2131755008 (that is 0x7f100000) and read
     * the remainder in hex: 2131755537 - 2131755008 = 529 = 0x211. Every value in the class lies
     * between 0x7f100000 and 0x7f100233, so each one is a positive int and needs no care about
     * sign when compared or masked.
     */
    public static final int abc_background_cache_hint_selector_material_light = 0x7f100211;
    public static final int abc_btn_colored_borderless_text_material = 0x7f100212;
    public static final int abc_btn_colored_text_material = 0x7f100213;
    public static final int abc_color_highlight_material = 0x7f100214;
    public static final int abc_hint_foreground_material_dark = 0x7f100215;
    public static final int abc_hint_foreground_material_light = 0x7f100216;
    /**
     * Fields are ordered by name, not by value. This entry holds 0x7f100001, far below the
     * 0x7f1002xx values on the lines around it. A search by value must therefore check every
     * field. It cannot stop early or binary-search the file order on the assumption that values
     * rise.
     */
    public static final int abc_input_method_navigation_guard = 0x7f100001;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f100217;
    public static final int abc_primary_text_disable_only_material_light = 0x7f100218;
    public static final int abc_primary_text_material_dark = 0x7f100219;
    public static final int abc_primary_text_material_light = 0x7f10021a;
    public static final int abc_search_url_text = 0x7f10021b;
    /**
     * A shared name prefix says nothing about the values. abc_search_url_text above is 0x7f10021b,
     * while this _normal variant and the _pressed and _selected ones below hold 0x7f100002 to
     * 0x7f100004. Code must pick each variant through its own field, never by adding an offset to
     * the base field's value.
     */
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
    /**
     * Dark and light variants are separate fields with no lookup between them. Code that chooses
     * by theme has to name both fields, for example theme ? accent_material_dark :
     * accent_material_light. Here they happen to differ by one (0x7f100005 and 0x7f100006), but
     * nothing in the class keeps that true, so no code should derive one from the other.
     */
    public static final int accent_material_dark = 0x7f100005;
    public static final int accent_material_light = 0x7f100006;
    public static final int background_floating_material_dark = 0x7f10000b;
    public static final int background_floating_material_light = 0x7f10000c;
    public static final int background_material_dark = 0x7f10000e;
    public static final int background_material_light = 0x7f10000f;
    public static final int base_end_color_default = 0x7f10002c;
    public static final int base_end_color_pressed = 0x7f10002d;
    public static final int base_start_color_default = 0x7f10002e;
    public static final int base_start_color_pressed = 0x7f10002f;
    /**
     * Because these fields are compile-time constants, they can serve as case labels: switch (id)
     * { case zalsabex_black: ... } compiles. javac rejects two labels with equal values, so a
     * switch that names several of these fields also checks that those particular fields do not
     * clash.
     */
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
    public static final int zalsabex_image_grey_background = 0x7f100057;
    public static final int zalsabex_image_loading_bg = 0x7f100058;
    public static final int zalsabex_indicator_dark = 0x7f100059;
    public static final int zalsabex_indicator_light = 0x7f10005a;
    public static final int zalsabex_list_divider_color = 0x7f10005b;
    public static final int zalsabex_lookaround_filter_radio_normal = 0x7f10005c;
    public static final int zalsabex_lookaround_filter_radio_selected = 0x7f10005d;
    public static final int zalsabex_lookaround_filter_radio_text_normal = 0x7f10005e;
    public static final int zalsabex_lookaround_filter_radio_text_selected = 0x7f10005f;
    /**
     * This value sits apart from its group. It holds 0x7f100224, next to the 0x7f10021x and
     * 0x7f10022x values, while the other lookaround fields hold 0x7f10005c to 0x7f10005f. The rest
     * of the zalsabex_ fields span 0x7f100030 to 0x7f100074, so a range check over that span
     * misses this field and zalsabex_tab_label_text_color (0x7f100225).
     */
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
    public static final int zalsabex_vote_cover_overlay = 0x7f100071;
    public static final int zalsabex_welcome_common_bg = 0x7f100072;
    public static final int zalsabex_welcome_dark_bg = 0x7f100073;
    public static final int zalsabex_welcome_pager_color = 0x7f100074;
    /**
     * Digits in these names are not encoded in the values. black_0 holds 0x7f100076, black_20
     * holds 0x7f100078 and black_50 holds 0x7f10007c. The number in a name cannot be parsed into a
     * value, and a value cannot be parsed back into a name.
     */
    public static final int black = 0x7f100075;
    public static final int black_0 = 0x7f100076;
    public static final int black_20 = 0x7f100078;
    public static final int black_50 = 0x7f10007c;
    public static final int bright_foreground_disabled_material_dark = 0x7f10007f;
    public static final int bright_foreground_disabled_material_light = 0x7f100080;
    public static final int bright_foreground_inverse_material_dark = 0x7f100081;
    public static final int bright_foreground_inverse_material_light = 0x7f100082;
    public static final int bright_foreground_material_dark = 0x7f100083;
    public static final int bright_foreground_material_light = 0x7f100084;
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
    public static final int bt_text_selected_orange = 0x7f100093;
    public static final int bt_white = 0x7f100094;
    public static final int buddy_source_light_blue = 0x7f100095;
    public static final int buddy_source_light_blue_bg = 0x7f100096;
    public static final int button_material_dark = 0x7f10009a;
    public static final int button_material_light = 0x7f10009b;
    public static final int buzz_default_image_color = 0x7f10009f;
    public static final int buzz_voice_record_background_transparent = 0x7f1000a0;
    public static final int cardview_dark_background = 0x7f1000a2;
    public static final int cardview_light_background = 0x7f1000a3;
    public static final int cardview_shadow_end_color = 0x7f1000a4;
    public static final int cardview_shadow_start_color = 0x7f1000a5;
    public static final int club_background_color = 0x7f1000ab;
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
    /**
     * The two fields in this block that lack a state suffix hold 0x7f100228 and 0x7f100229, in the
     * 0x7f1002xx range. Their _default, _disabled, _focused and _pressed siblings hold 0x7f1000cd
     * to 0x7f1000d4. Code that needs both the plain field and a state variant must reference each
     * one directly.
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
    public static final int contents_text = 0x7f1000dc;
    public static final int default_circle_indicator_fill_color = 0x7f1000e2;
    public static final int default_circle_indicator_page_color = 0x7f1000e3;
    public static final int default_circle_indicator_stroke_color = 0x7f1000e4;
    public static final int default_line_indicator_selected_color = 0x7f1000e5;
    public static final int default_line_indicator_unselected_color = 0x7f1000e6;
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
    public static final int doodle_done_btn_text_color = 0x7f10022c;
    public static final int doodle_text_hint_nearly = 0x7f100104;
    public static final int doodle_text_hint_normal = 0x7f100105;
    public static final int doodle_text_hint_overflow = 0x7f100106;
    public static final int encode_view = 0x7f10010c;
    public static final int error_color_material = 0x7f10010e;
    public static final int follow_divider_color = 0x7f100119;
    public static final int follow_divider_color_50 = 0x7f10011a;
    public static final int foreground_material_dark = 0x7f10011d;
    public static final int foreground_material_light = 0x7f10011e;
    public static final int group_vote_cast_vote = 0x7f100125;
    public static final int group_vote_item_result_panel_bg = 0x7f100126;
    public static final int group_vote_view_vote = 0x7f100127;
    public static final int highlighted_text_material_dark = 0x7f10012b;
    public static final int highlighted_text_material_light = 0x7f10012c;
    public static final int hint_background_black = 0x7f10012d;
    public static final int hint_text = 0x7f10012f;
    public static final int hive_divider = 0x7f100130;
    public static final int light_dark = 0x7f100137;
    public static final int live_hint_color = 0x7f10013b;
    public static final int location_header_background = 0x7f10013e;
    public static final int location_header_font = 0x7f10013f;
    public static final int map_address_style_color = 0x7f100140;
    public static final int material_blue_grey_800 = 0x7f100141;
    public static final int material_blue_grey_900 = 0x7f100142;
    public static final int material_blue_grey_950 = 0x7f100143;
    public static final int material_deep_teal_200 = 0x7f100144;
    public static final int material_deep_teal_500 = 0x7f100145;
    /**
     * Within this group the values rise with the text order of the names, not with the numbers in
     * them. grey_50 sorts after grey_300 as a string, so it holds 0x7f100148, one above grey_300's
     * 0x7f100147. Sorting these fields by value therefore does not give 50, 100, 300 and so on.
     */
    public static final int material_grey_100 = 0x7f100146;
    public static final int material_grey_300 = 0x7f100147;
    public static final int material_grey_50 = 0x7f100148;
    public static final int material_grey_600 = 0x7f100149;
    public static final int material_grey_800 = 0x7f10014a;
    public static final int material_grey_850 = 0x7f10014b;
    public static final int material_grey_900 = 0x7f10014c;
    public static final int new_divider_color = 0x7f100156;
    /**
     * This holds 0x7f100000, the smallest value in the class, and switch_thumb_material_light
     * (0x7f100233) holds the largest. Every field, including the one set in the static block,
     * falls between the two. For this field, id & 0xFFFF gives 0, and id >>> 16 gives 0x7f10,
     * which every field shares.
     */
    public static final int notification_action_color_filter = 0x7f100000;
    public static final int notification_icon_bg_color = 0x7f100158;
    public static final int notification_material_background_media_default_color = 0x7f100159;
    public static final int opacity_54_black = 0x7f100160;
    public static final int opacity_87_black = 0x7f100164;
    public static final int possible_result_points = 0x7f100190;
    public static final int primary_dark_material_dark = 0x7f100192;
    public static final int primary_dark_material_light = 0x7f100193;
    public static final int primary_material_dark = 0x7f100194;
    public static final int primary_material_light = 0x7f100195;
    public static final int primary_text_default_material_dark = 0x7f100197;
    public static final int primary_text_default_material_light = 0x7f100198;
    public static final int primary_text_disabled_material_dark = 0x7f100199;
    public static final int primary_text_disabled_material_light = 0x7f10019a;
    public static final int profile_bottom_text_color = 0x7f100230;
    public static final int request_hint_background = 0x7f1001a3;
    public static final int request_hint_text = 0x7f1001a4;
    public static final int result_minor_text = 0x7f1001a5;
    public static final int result_points = 0x7f1001a6;
    public static final int result_text = 0x7f1001a7;
    public static final int ripple_material_dark = 0x7f1001a8;
    public static final int ripple_material_light = 0x7f1001a9;
    public static final int rounded_container_border = 0x7f1001aa;
    public static final int secondary_text_default_material_dark = 0x7f1001af;
    public static final int secondary_text_default_material_light = 0x7f1001b0;
    public static final int secondary_text_disabled_material_dark = 0x7f1001b1;
    public static final int secondary_text_disabled_material_light = 0x7f1001b2;
    public static final int status_text = 0x7f1001b8;
    public static final int sticker_panel_bg = 0x7f1001b9;
    public static final int switch_thumb_disabled_material_dark = 0x7f1001ba;
    public static final int switch_thumb_disabled_material_light = 0x7f1001bb;
    public static final int switch_thumb_material_dark = 0x7f100232;
    public static final int switch_thumb_material_light = 0x7f100233;
    public static final int switch_thumb_normal_material_dark = 0x7f1001bc;
    public static final int switch_thumb_normal_material_light = 0x7f1001bd;
    public static final int tab_text_selected = 0x7f1001c0;
    public static final int text_black = 0x7f1001c8;
    /**
     * text_black_0 through text_black_70 hold the consecutive values 0x7f1001c9 to 0x7f1001ce,
     * unlike the spaced-out black_0 to black_50 above. A loop that steps through this run by +1
     * matches the present values only by coincidence, so code should list the fields it needs.
     */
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
    public static final int time_font_style_color = 0x7f1001e7;
    public static final int tooltip_background_dark = 0x7f1001e9;
    public static final int tooltip_background_light = 0x7f1001ea;
    public static final int transparent = 0x7f1001ed;
    public static final int unread_message_font_style_color = 0x7f1001f6;
    public static final int video_tab_background = 0x7f1001fc;
    public static final int video_text_gray = 0x7f1001fd;
    public static final int viewfinder_border = 0x7f1001fe;
    public static final int viewfinder_laser = 0x7f1001ff;
    public static final int viewfinder_mask = 0x7f100200;
    /**
     * Same pattern as the black fields: white holds 0x7f100203 and white_40, white_80 and white_95
     * hold 0x7f100208, 0x7f10020d and 0x7f10020f. The suffix cannot be turned into an offset from
     * white.
     */
    public static final int white = 0x7f100203;
    public static final int white_40 = 0x7f100208;
    public static final int white_80 = 0x7f10020d;
    public static final int white_95 = 0x7f10020f;
    /**
     * Declared final without an initializer, so it is not a constant variable, and javac reads it
     * at run time with a field load instead of copying its value into callers. A caller therefore
     * picks up a new value after only this class is recompiled. For the same reason it cannot be a
     * case label or an annotation element value. javac also requires that the static block assign
     * it exactly once. Reading it, directly or through Field.getInt(null), first initializes the
     * class.
     */
    public static final int buzz_default_font_color;

    static {
        // Runs once, when the class is initialized on first non-constant access, and stores
        // 0x7f10009e (2131755166 in decimal). Reads of the constant fields above never trigger
        // this block, because those values are already inlined into callers and need no class
        // initialization.
        buzz_default_font_color = 0x7f10009e;
    }

}
