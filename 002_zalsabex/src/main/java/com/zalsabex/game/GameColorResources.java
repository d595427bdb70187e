/*
 * Declares a flat table of named int ids as public static final fields, with no methods and no
 * mutable state. Every field but one is initialized in its declaration with a literal. That makes
 * it a compile-time constant that the compiler copies into any class reading it, so a changed
 * value only reaches callers once they are recompiled. bt_game_tab_indicator_color is the
 * exception: it is a blank final set in the static block, so it is read at run time, and reading
 * it initializes this class.
 */
package com.zalsabex.game;

/**
 * Being final with no declared constructor, the class cannot be subclassed but still gets Java's
 * implicit public no-argument constructor; an instance would carry no state of its own.
 */
public final class GameColorResources
{
    /**
     * The literals rise by one in declaration order from here, 2131296281 then 2131296282, with
     * the breaks noted below; no two fields share a value, so each name maps to a distinct id.
     */
    public static final int base_end_color_default = 2131296281;
    public static final int base_end_color_pressed = 2131296282;
    public static final int base_start_color_default = 2131296283;
    public static final int base_start_color_pressed = 2131296284;
    /**
     * From here the zalsabex_ fields continue the same run up to 2131296337 on
     * zalsabex_welcome_pager_color, apart from the one field noted below.
     */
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
     * At 2131296422 this value sits outside the run: its neighbours hold 2131296318 and
     * 2131296319, which are consecutive, so it takes no slot between them.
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
     * A blank final, so Java demands exactly one assignment to it, which the static block gives;
     * because it is not a constant variable it cannot serve as a switch case label or annotation
     * value, unlike every other field here.
     */
    public static final int bt_game_tab_indicator_color;
    public static final int buzz_default_font_color = 2131296339;
    public static final int buzz_default_image_color = 2131296340;
    public static final int buzz_voice_record_background_transparent = 2131296341;
    /**
     * 2131296342 and 2131296343 are unused between buzz_voice_record_background_transparent and
     * this field.
     */
    public static final int club_background_color = 2131296344;
    /**
     * The run jumps from 2131296344 to 2131296358 here, leaving thirteen values unused.
     */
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
     * Like zalsabex_lookaround_gender_radio_btn_text_color, this and the next field (2131296423,
     * 2131296424) lie above the surrounding values, not between them.
     */
    public static final int common_signin_btn_text_dark = 2131296423;
    public static final int common_signin_btn_text_light = 2131296424;
    /**
     * The run resumes one past common_signin_btn_light_text_pressed: 2131296367 plus one gives
     * 2131296368.
     */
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
     * 2131296379 and 2131296380 are skipped between encode_view and this field.
     */
    public static final int group_vote_cast_vote = 2131296381;
    public static final int group_vote_item_result_panel_bg = 2131296382;
    public static final int group_vote_view_vote = 2131296383;
    public static final int map_address_style_color = 2131296384;
    /**
     * Twelve values, 2131296385 through 2131296396, are unused before this field.
     */
    public static final int possible_result_points = 2131296397;
    public static final int result_minor_text = 2131296398;
    public static final int result_points = 2131296399;
    public static final int result_text = 2131296400;
    public static final int result_view = 2131296401;
    public static final int rounded_container_border = 2131296402;
    public static final int status_text = 2131296403;
    public static final int sticker_panel_bg = 2131296404;
    /**
     * 2131296405 is skipped here, and 2131296415 before transparent.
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
    public static final int transparent = 2131296416;
    public static final int unread_message_font_style_color = 2131296417;
    public static final int viewfinder_laser = 2131296418;
    /**
     * Last literal in declaration order, at 2131296419; the largest value in the class is
     * 2131296424 on common_signin_btn_text_light.
     */
    public static final int viewfinder_mask = 2131296419;

    /**
     * Runs once, when the class is initialized, which reading bt_game_tab_indicator_color or
     * creating an instance triggers; reading any literal field does not, since its value is
     * already copied into the caller.
     */
    static
    {
        // 2131296338 fills the one gap between zalsabex_welcome_pager_color (2131296337) and
        // buzz_default_font_color (2131296339).
        bt_game_tab_indicator_color = 2131296338;
    }
}
