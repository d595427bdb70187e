/*
 * Maps each color resource name to its integer id as a public static final int, with no methods or
 * other state. Values start at 2131296256, which is 0x7F090000, so the type byte is 0x09. The
 * other classes here use 0x01, 0x04 and 0x08, so a color id cannot equal an attribute, animation
 * or boolean id. A few fields are written in hexadecimal, but they take the same sequence as the
 * decimal ones, and fields are ordered by name rather than by value.
 */
package com.zalsabex.club;

public final class R$color {
	/**
	 * This field is listed first by name but has one of the highest ids: 2131296421 is 0x7F0900A5,
	 * entry 165. Only zalsabex_lookaround_gender_radio_btn_text_color at 2131296422 and the two
	 * common_signin_btn_text fields at 2131296423 and 2131296424 are above it.
	 */
	public static final int abc_search_url_text_holo = 2131296421;
	/**
	 * 2131296256 is entry 0 of the color type. The next two names take entries 1 and 2.
	 */
	public static final int abc_search_url_text_normal = 2131296256;
	public static final int abc_search_url_text_pressed = 2131296257;
	public static final int abc_search_url_text_selected = 2131296258;
	/**
	 * The ids jump here from 2131296258 to 2131296281, 23 higher, so the entry indices are not
	 * contiguous.
	 */
	public static final int base_end_color_default = 2131296281;
	public static final int base_end_color_pressed = 2131296282;
	public static final int base_start_color_default = 2131296283;
	public static final int base_start_color_pressed = 2131296284;
	public static final int zalsabex_badge_color = 2131296285;
	public static final int zalsabex_bar_ads_background = 2131296286;
	/**
	 * Hex and decimal values share one sequence. 0x7F09001F is 2131296287, one after
	 * zalsabex_bar_ads_background 2131296286 and one before zalsabex_boarding_btn_bg 2131296288.
	 */
	public static final int zalsabex_black = 0x7F09001F;
	public static final int zalsabex_boarding_btn_bg = 2131296288;
	public static final int zalsabex_boarding_btn_light_bg = 2131296289;
	public static final int zalsabex_buzz_list_bg = 2131296290;
	public static final int zalsabex_buzz_timeline_bg = 2131296291;
	public static final int zalsabex_buzz_timeline_date = 2131296292;
	public static final int zalsabex_call_bg_grey = 2131296293;
	public static final int zalsabex_call_duration = 2131296294;
	public static final int zalsabex_call_status_text_color = 2131296295;
	public static final int zalsabex_chat_menu_bg = 2131296296;
	/**
	 * 0x7F090029 is 2131296256 plus 41, giving 2131296297. That falls between
	 * zalsabex_chat_menu_bg 2131296296 and zalsabex_common_bg 2131296298.
	 */
	public static final int zalsabex_color_transparent = 0x7F090029;
	public static final int zalsabex_common_bg = 2131296298;
	public static final int zalsabex_common_grey_bg = 2131296299;
	public static final int zalsabex_common_popup_bg = 2131296300;
	public static final int zalsabex_common_red = 2131296301;
	public static final int zalsabex_common_transparent = 2131296302;
	/**
	 * 0x7F09002F is 2131296256 plus 47, giving 2131296303, one after zalsabex_common_transparent
	 * 2131296302.
	 */
	public static final int zalsabex_common_white_bg = 0x7F09002F;
	public static final int zalsabex_common_yellow_bg = 2131296304;
	public static final int zalsabex_date_picker_highlight = 2131296305;
	public static final int zalsabex_date_picker_normal = 2131296306;
	public static final int zalsabex_female_bg = 2131296307;
	public static final int zalsabex_flip_border_color = 2131296308;
	public static final int zalsabex_game_local_cell_bg = 2131296309;
	public static final int zalsabex_game_remote_cell_bg = 2131296310;
	public static final int zalsabex_image_loading_bg = 2131296311;
	public static final int zalsabex_indicator_dark = 2131296312;
	public static final int zalsabex_indicator_light = 2131296313;
	/**
	 * 0x7F09003A is 2131296256 plus 58, giving 2131296314. That falls between
	 * zalsabex_indicator_light 2131296313 and zalsabex_lookaround_filter_radio_normal 2131296315.
	 */
	public static final int zalsabex_list_divider_color = 0x7F09003A;
	public static final int zalsabex_lookaround_filter_radio_normal = 2131296315;
	public static final int zalsabex_lookaround_filter_radio_selected = 2131296316;
	public static final int zalsabex_lookaround_filter_radio_text_normal = 2131296317;
	public static final int zalsabex_lookaround_filter_radio_text_selected = 2131296318;
	public static final int zalsabex_lookaround_gender_radio_btn_text_color = 2131296422;
	public static final int zalsabex_main_bg = 2131296319;
	public static final int zalsabex_male_bg = 2131296320;
	public static final int zalsabex_popup_bg = 2131296321;
	public static final int zalsabex_profile_controle_panel_over_lapping = 2131296322;
	public static final int zalsabex_profile_gender_distance_label_bg = 2131296323;
	public static final int zalsabex_profile_image_control_bg = 2131296324;
	public static final int zalsabex_profile_msg_text_color = 2131296325;
	public static final int zalsabex_relative_label = 2131296326;
	public static final int zalsabex_reminder_text = 2131296327;
	public static final int zalsabex_report_gray_bg = 2131296328;
	public static final int zalsabex_seesion_expire = 2131296329;
	public static final int zalsabex_spinner_color_activate = 2131296330;
	public static final int zalsabex_spinner_color_deactivate = 2131296331;
	public static final int zalsabex_sticker_panel_bg = 2131296332;
	public static final int zalsabex_sticker_panel_new = 2131296333;
	public static final int zalsabex_vote_cover_overlay = 2131296334;
	public static final int zalsabex_welcome_common_bg = 2131296335;
	public static final int zalsabex_welcome_dark_bg = 2131296336;
	public static final int zalsabex_welcome_pager_color = 2131296337;
	/**
	 * 0x7F090052 and 0x7F090053 are 2131296338 and 2131296339. They follow
	 * zalsabex_welcome_pager_color 2131296337 and precede buzz_default_image_color 2131296340.
	 */
	public static final int bt_game_tab_indicator_color = 0x7F090052;
	public static final int buzz_default_font_color = 0x7F090053;
	public static final int buzz_default_image_color = 2131296340;
	public static final int buzz_voice_record_background_transparent = 2131296341;
	public static final int club_admin_color = 2131296342;
	public static final int club_almost_full_color = 2131296343;
	/**
	 * 0x58, 0x59 and 0x5A give 2131296344, 2131296345 and 2131296346. These fit between
	 * club_almost_full_color 2131296343 and club_full_color 2131296347.
	 */
	public static final int club_background_color = 0x7F090058;
	public static final int club_criteria_no = 0x7F090059;
	public static final int club_criteria_yes = 0x7F09005A;
	public static final int club_full_color = 2131296347;
	public static final int club_member_color = 2131296348;
	public static final int club_owner_color = 2131296349;
	public static final int club_requested_color = 2131296350;
	public static final int com_facebook_blue = 2131296351;
	public static final int com_facebook_loginview_text_color = 2131296352;
	public static final int com_facebook_picker_search_bar_background = 2131296353;
	public static final int com_facebook_picker_search_bar_text = 2131296354;
	public static final int com_facebook_usersettingsfragment_connected_shadow_color = 2131296355;
	public static final int com_facebook_usersettingsfragment_connected_text_color = 2131296356;
	public static final int com_facebook_usersettingsfragment_not_connected_text_color = 2131296357;
	public static final int common_action_bar_splitter = 2131296358;
	public static final int common_signin_btn_dark_text_default = 2131296359;
	public static final int common_signin_btn_dark_text_disabled = 2131296360;
	public static final int common_signin_btn_dark_text_focused = 2131296361;
	public static final int common_signin_btn_dark_text_pressed = 2131296362;
	public static final int common_signin_btn_default_background = 2131296363;
	public static final int common_signin_btn_light_text_default = 2131296364;
	public static final int common_signin_btn_light_text_disabled = 2131296365;
	public static final int common_signin_btn_light_text_focused = 2131296366;
	public static final int common_signin_btn_light_text_pressed = 2131296367;
	public static final int common_signin_btn_text_dark = 2131296423;
	public static final int common_signin_btn_text_light = 2131296424;
	public static final int contents_text = 2131296368;
	public static final int default_circle_indicator_fill_color = 2131296369;
	public static final int default_circle_indicator_page_color = 2131296370;
	public static final int default_circle_indicator_stroke_color = 2131296371;
	public static final int default_line_indicator_selected_color = 2131296372;
	public static final int default_line_indicator_unselected_color = 2131296373;
	public static final int default_title_indicator_footer_color = 2131296374;
	public static final int default_title_indicator_selected_color = 2131296375;
	public static final int default_title_indicator_text_color = 2131296376;
	public static final int default_underline_indicator_selected_color = 2131296377;
	public static final int encode_view = 2131296378;
	/**
	 * The ids skip from encode_view 2131296378 to 2131296381 here, and later from 2131296384 to
	 * 2131296397. Never derive one color id from another by counting.
	 */
	public static final int group_vote_cast_vote = 2131296381;
	public static final int group_vote_item_result_panel_bg = 2131296382;
	public static final int group_vote_view_vote = 2131296383;
	public static final int map_address_style_color = 2131296384;
	public static final int possible_result_points = 2131296397;
	public static final int result_minor_text = 2131296398;
	public static final int result_points = 2131296399;
	public static final int result_text = 2131296400;
	public static final int result_view = 2131296401;
	public static final int rounded_container_border = 2131296402;
	public static final int status_text = 2131296403;
	public static final int sticker_panel_bg = 2131296404;
	/**
	 * 0x7F090095 is 2131296256 plus 149, giving 2131296405. That falls between sticker_panel_bg
	 * 2131296404 and text_buddy_special 2131296406.
	 */
	public static final int tag_text_color = 0x7F090095;
	public static final int text_buddy_special = 2131296406;
	public static final int text_color_default = 2131296407;
	public static final int text_color_disable = 2131296408;
	public static final int text_color_pressed = 2131296409;
	public static final int text_font_style_color = 2131296410;
	public static final int text_highlight = 2131296411;
	public static final int text_highlight_bg = 2131296412;
	public static final int text_press_bg = 2131296413;
	public static final int time_font_style_color = 2131296414;
	/**
	 * transparent 2131296416, zalsabex_color_transparent 2131296297 and
	 * zalsabex_common_transparent 2131296302 are three separate ids, so each one refers to its own
	 * resource entry.
	 */
	public static final int transparent = 2131296416;
	public static final int unread_message_font_style_color = 2131296417;
	public static final int viewfinder_laser = 2131296418;
	public static final int viewfinder_mask = 2131296419;
}
