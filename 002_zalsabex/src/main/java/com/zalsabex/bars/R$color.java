/*
 * Maps color names to fixed int identifiers from 2131296256 to 2131296425, listed in two
 * alphabetical runs plus a few stragglers. Unlike the anim and bool tables, the numbers have gaps
 * and do not follow the listing order, so each name's value must be read on its own rather than
 * inferred from its neighbours. As public static final int constants, the values are copied into
 * readers when they compile, and nothing here changes at run time.
 */
package com.zalsabex.bars;

public final class R$color {
    /**
     * abc_search_url_text_holo heads the list but holds 2131296421, while the three names after it
     * take the lowest values, 2131296256 to 2131296258. The numbers 2131296421 to 2131296425 go to
     * five names spread through the file.
     */
    public static final int abc_search_url_text_holo = 2131296421;
    public static final int abc_search_url_text_normal = 2131296256;
    public static final int abc_search_url_text_pressed = 2131296257;
    public static final int abc_search_url_text_selected = 2131296258;
    public static final int bar_banner_green_background = 2131296259;
    public static final int bar_banner_red_background = 2131296260;
    public static final int bar_black = 2131296261;
    public static final int bar_deeper_grey_color = 2131296262;
    public static final int bar_divider = 2131296263;
    public static final int bar_home_blue = 2131296264;
    /**
     * The seven bar_level fields occupy 2131296265 to 2131296271 consecutively. Any code that
     * picked one by adding an index to bar_level_0_9 would rely on that run staying unbroken.
     */
    public static final int bar_level_0_9 = 2131296265;
    public static final int bar_level_10_19 = 2131296266;
    public static final int bar_level_20_29 = 2131296267;
    public static final int bar_level_30_39 = 2131296268;
    public static final int bar_level_40_49 = 2131296269;
    public static final int bar_level_50_59 = 2131296270;
    public static final int bar_level_60_above = 2131296271;
    public static final int bar_persistent_background = 2131296272;
    public static final int bar_persistent_boarder = 2131296273;
    public static final int bar_post_author_name_text = 2131296274;
    public static final int bar_post_level_one_text = 2131296275;
    public static final int bar_post_mod = 2131296276;
    public static final int bar_post_owner = 2131296277;
    public static final int bar_post_start = 2131296278;
    public static final int bar_sticky_blue = 2131296279;
    public static final int bar_transparent_color = 2131296280;
    public static final int base_end_color_default = 2131296281;
    public static final int base_end_color_pressed = 2131296282;
    public static final int base_start_color_default = 2131296283;
    public static final int base_start_color_pressed = 2131296284;
    public static final int zalsabex_badge_color = 2131296285;
    public static final int zalsabex_bar_ads_background = 2131296286;
    public static final int zalsabex_black = 2131296287;
    public static final int zalsabex_boarding_btn_bg = 2131296288;
    public static final int zalsabex_boarding_btn_light_bg = 2131296289;
    public static final int zalsabex_buzz_list_bg = 2131296290;
    public static final int zalsabex_buzz_timeline_bg = 2131296291;
    public static final int zalsabex_buzz_timeline_date = 2131296292;
    public static final int zalsabex_call_bg_grey = 2131296293;
    public static final int zalsabex_call_duration = 2131296294;
    public static final int zalsabex_call_status_text_color = 2131296295;
    public static final int zalsabex_chat_menu_bg = 2131296296;
    public static final int zalsabex_color_transparent = 2131296297;
    public static final int zalsabex_common_bg = 2131296298;
    public static final int zalsabex_common_grey_bg = 2131296299;
    public static final int zalsabex_common_popup_bg = 2131296300;
    public static final int zalsabex_common_red = 2131296301;
    public static final int zalsabex_common_transparent = 2131296302;
    public static final int zalsabex_common_white_bg = 2131296303;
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
    public static final int zalsabex_list_divider_color = 2131296314;
    public static final int zalsabex_lookaround_filter_radio_normal = 2131296315;
    public static final int zalsabex_lookaround_filter_radio_selected = 2131296316;
    public static final int zalsabex_lookaround_filter_radio_text_normal = 2131296317;
    public static final int zalsabex_lookaround_filter_radio_text_selected = 2131296318;
    /**
     * This field's value, 2131296422, breaks the run around it, where its neighbours hold
     * 2131296317 and 2131296319.
     */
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
     * A second alphabetical run starts here at buzz_default_font_color. 2131296338, between the
     * two runs, is not assigned in this table. Neither are 2131296342, 2131296343, or 2131296345
     * to 2131296357 just below.
     */
    public static final int buzz_default_font_color = 2131296339;
    public static final int buzz_default_image_color = 2131296340;
    public static final int buzz_voice_record_background_transparent = 2131296341;
    public static final int club_background_color = 2131296344;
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
    /**
     * common_signin_btn_text_dark and common_signin_btn_text_light take 2131296423 and 2131296424
     * from the high block, rather than continuing from 2131296367 above them.
     */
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
    public static final int font_yellow = 2131296379;
    public static final int grey_background = 2131296380;
    public static final int group_vote_cast_vote = 2131296381;
    public static final int group_vote_item_result_panel_bg = 2131296382;
    public static final int group_vote_view_vote = 2131296383;
    public static final int map_address_style_color = 2131296384;
    /**
     * The opacity fields run from 2131296385 to 2131296396, twelve values for twelve names. They
     * are ordered by name, so the numbers climb with the opacity figure in each name.
     */
    public static final int opacity_12_black = 2131296385;
    public static final int opacity_12_white = 2131296386;
    public static final int opacity_20_white = 2131296387;
    public static final int opacity_26_black = 2131296388;
    public static final int opacity_26_white = 2131296389;
    public static final int opacity_26_yellow = 2131296390;
    public static final int opacity_54_black = 2131296391;
    public static final int opacity_54_white = 2131296392;
    public static final int opacity_60_black = 2131296393;
    public static final int opacity_87_black = 2131296394;
    public static final int opacity_87_white = 2131296395;
    public static final int opacity_87_yellow = 2131296396;
    public static final int possible_result_points = 2131296397;
    public static final int result_minor_text = 2131296398;
    public static final int result_points = 2131296399;
    public static final int result_text = 2131296400;
    public static final int result_view = 2131296401;
    public static final int rounded_container_border = 2131296402;
    public static final int status_text = 2131296403;
    public static final int sticker_panel_bg = 2131296404;
    /**
     * 2131296405 is not assigned; it falls between sticker_panel_bg at 2131296404 and
     * text_buddy_special at 2131296406.
     */
    public static final int text_buddy_special = 2131296406;
    public static final int text_color_default = 2131296407;
    public static final int text_color_disable = 2131296408;
    public static final int text_color_pressed = 2131296409;
    public static final int text_font_style_color = 2131296410;
    public static final int text_highlight = 2131296411;
    public static final int text_highlight_bg = 2131296412;
    public static final int text_press_bg = 2131296413;
    public static final int time_font_style_color = 2131296414;
    public static final int topic_selected = 2131296415;
    public static final int transparent = 2131296416;
    public static final int unread_message_font_style_color = 2131296417;
    public static final int viewfinder_laser = 2131296418;
    public static final int viewfinder_mask = 2131296419;
    public static final int white = 2131296420;
    /**
     * topic_item_text comes last, out of alphabetical order, with the highest value, 2131296425,
     * which is 16,187,222 below Integer.MAX_VALUE. No color value equals any value in the anim,
     * attr or bool tables, because all of their ranges lie lower.
     */
    public static final int topic_item_text = 2131296425;
}
