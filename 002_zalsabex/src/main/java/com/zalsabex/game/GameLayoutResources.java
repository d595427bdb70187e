/*
 * Declares a flat table of named int ids, each a public static final field, with no methods and no
 * mutable state. Most fields are set from literals in their declarations, so they are compile-time
 * constants that the compiler copies into reading classes. Fourteen bt_game_ fields are instead
 * blank finals filled in the static block from com.zalsabex.R.layout. Their values are read at run
 * time from whatever that class holds when this one initializes. The two groups therefore differ
 * in when a changed value takes effect and in whether they may be used as switch case labels.
 */
package com.zalsabex.game;

/**
 * Final with no declared constructor, so it cannot be subclassed but keeps Java's implicit public
 * no-argument constructor.
 */
public final class GameLayoutResources
{
    /**
     * The literals rise in declaration order but with gaps: from 2130903066 here to 2130903072
     * next skips the five values between.
     */
    public static final int bb_ads_blank = 2130903066;
    public static final int bb_listview_popup = 2130903072;
    public static final int bb_new_buddy_like_confirm_box = 2130903074;
    public static final int bb_profile_buzz_item_view = 2130903076;
    public static final int bb_profile_hint_popup = 2130903079;
    public static final int bb_profile_like_popup = 2130903080;
    public static final int bb_profile_multi_line_item = 2130903081;
    public static final int bb_profile_single_line_item = 2130903082;
    public static final int bb_profile_single_line_spinner_item = 2130903083;
    public static final int bb_profile_view_base = 2130903084;
    public static final int bb_report_confirm_with_input = 2130903087;
    public static final int bb_request_greetings = 2130903088;
    /**
     * 2130903089 and 2130903090 are unused between bb_request_greetings and this field.
     */
    public static final int bbactionbar = 2130903091;
    public static final int bbactionbar_item = 2130903092;
    public static final int bbactionbar_item_red_dot = 2130903093;
    /**
     * The run jumps by fifty here, from 2130903093 to 2130903143, leaving forty-nine values
     * unused.
     */
    public static final int bt_basic_amap = 2130903143;
    public static final int bt_buzz_app_tag_view = 2130903154;
    public static final int bt_buzz_collapsiletextview = 2130903159;
    public static final int bt_buzz_item_comment_view = 2130903178;
    public static final int bt_buzz_item_info_view = 2130903182;
    public static final int bt_buzz_item_loadmore = 2130903183;
    public static final int bt_buzz_item_name_view = 2130903185;
    public static final int bt_buzz_item_name_view_label = 2130903186;
    public static final int bt_buzz_like_popup = 2130903192;
    public static final int bt_buzz_loading_indicator = 2130903194;
    public static final int bt_buzz_notification = 2130903199;
    public static final int bt_buzz_post_options = 2130903206;
    public static final int bt_buzz_post_rich = 2130903207;
    public static final int bt_buzz_post_voice = 2130903209;
    public static final int bt_buzz_voice_left = 2130903215;
    public static final int bt_buzz_voice_normal = 2130903216;
    public static final int bt_buzz_voice_right = 2130903217;
    /**
     * bt_buzz_voice_right at 2130903217 is followed here by 2130903224, leaving six values unused.
     */
    public static final int bt_chat_view = 2130903224;
    /**
     * Another jump, from bt_chat_view's 2130903224 to 2130903271, skips forty-six values.
     */
    public static final int bt_confirm_dialog_popup = 2130903271;
    public static final int bt_confirm_dialog_warning_popup = 2130903272;
    public static final int bt_confirm_paste_dialog = 2130903273;
    public static final int bt_confirm_restart_recording = 2130903275;
    public static final int bt_content_sharing_chat_popup = 2130903276;
    public static final int bt_content_sharing_msg_popup = 2130903277;
    public static final int bt_content_sharing_popup = 2130903278;
    public static final int bt_country_list_cell = 2130903280;
    public static final int bt_date_picker_popup = 2130903281;
    public static final int bt_debug = 2130903282;
    public static final int bt_discussion_config = 2130903283;
    public static final int bt_doodle_color_palette = 2130903284;
    public static final int bt_doodle_color_picker = 2130903285;
    public static final int bt_doodle_color_selector = 2130903286;
    public static final int bt_doodle_sticker_panel = 2130903287;
    public static final int bt_doodle_stroke_slider = 2130903288;
    public static final int bt_edit_text_popup = 2130903289;
    public static final int bt_filter_view = 2130903290;
    public static final int bt_find_by_id_view = 2130903291;
    public static final int bt_flip_widget_item_view = 2130903293;
    public static final int bt_friend_request_reminder = 2130903294;
    /**
     * First of the blank finals: Java requires each to be assigned exactly once, so dropping its
     * line in the static block is a compile error, and none of them can appear as a switch case
     * label or annotation value.
     */
    public static final int bt_game_detail_view;
    public static final int bt_game_details_tab;
    public static final int bt_game_grid_item_view;
    /**
     * Unlike the bt_game_ fields around it, this one keeps a literal, 2130903299, so it stays a
     * compile-time constant and the static block never touches it.
     */
    public static final int bt_game_image_share_popup = 2130903299;
    public static final int bt_game_info_panel;
    public static final int bt_game_list_item_base_layout;
    public static final int bt_game_listing_header;
    public static final int bt_game_listing_view;
    public static final int bt_game_load_wrapper_progress;
    public static final int bt_game_manage_view;
    public static final int bt_game_message_list_item;
    public static final int bt_game_message_load_more;
    /**
     * Also a literal, 2130903308, amid copied bt_game_ fields; the same holds as for
     * bt_game_image_share_popup.
     */
    public static final int bt_game_message_share_popup = 2130903308;
    /**
     * These last three blank finals are set at the end of the static block, after
     * bt_game_message_load_more.
     */
    public static final int bt_game_ranking_list_item;
    public static final int bt_game_ranking_view;
    public static final int bt_game_settings_view;
    /**
     * Literals resume here at 2130903312, four above bt_game_message_share_popup's 2130903308.
     */
    public static final int bt_google_play_service = 2130903312;
    public static final int bt_group_info_view = 2130903314;
    public static final int bt_group_topic_changed = 2130903315;
    public static final int bt_group_topic_panel = 2130903316;
    public static final int bt_group_topic_popup = 2130903317;
    public static final int bt_group_vote_chat_item = 2130903318;
    public static final int bt_group_vote_create = 2130903319;
    public static final int bt_group_vote_view = 2130903320;
    public static final int bt_hive_home = 2130903321;
    public static final int bt_image_browser = 2130903322;
    public static final int bt_inform_phone_popup = 2130903324;
    public static final int bt_inline_menu_item = 2130903325;
    public static final int bt_item_loadmore = 2130903326;
    public static final int bt_link_phone_number = 2130903328;
    public static final int bt_login_not_you_hint = 2130903329;
    public static final int bt_look_around_filter = 2130903331;
    public static final int bt_look_around_item = 2130903332;
    public static final int bt_mobile_contacts_import = 2130903334;
    public static final int bt_no_result_item_view = 2130903335;
    public static final int bt_on_logout_popup = 2130903336;
    public static final int bt_options_menu = 2130903337;
    public static final int bt_popup_dropdown_menu_item = 2130903338;
    public static final int bt_popup_dropdown_menu_item_black_padding = 2130903339;
    public static final int bt_popup_fullscreen_menu_item = 2130903340;
    public static final int bt_popup_fullscreen_menu_layout = 2130903341;
    public static final int bt_popup_grid_menu_item = 2130903342;
    public static final int bt_popup_pa_menu_item = 2130903343;
    public static final int bt_privacy_blacklist = 2130903344;
    public static final int bt_profile = 2130903345;
    public static final int bt_profile_alert_layout = 2130903346;
    public static final int bt_profile_display = 2130903348;
    public static final int bt_profile_image_loading_view = 2130903349;
    public static final int bt_profile_note_layout = 2130903350;
    public static final int bt_profile_settings = 2130903351;
    public static final int bt_progress_view = 2130903352;
    public static final int bt_pwd_login = 2130903353;
    public static final int bt_register_fb_verification = 2130903354;
    public static final int bt_register_import_contacts = 2130903355;
    public static final int bt_register_step_1 = 2130903356;
    public static final int bt_register_step_2 = 2130903357;
    public static final int bt_register_step_3 = 2130903358;
    public static final int bt_register_verification_error_popup = 2130903359;
    public static final int bt_registration_login_option = 2130903360;
    public static final int bt_registration_verify_option = 2130903361;
    public static final int bt_request_for_open_location_update = 2130903362;
    public static final int bt_screen_shortcut = 2130903363;
    public static final int bt_search_view = 2130903364;
    /**
     * From bt_search_view's 2130903364 to 2130903374 skips nine values.
     */
    public static final int bt_splash_view = 2130903374;
    public static final int bt_sticker_download = 2130903375;
    public static final int bt_sticker_no_package_hint = 2130903376;
    public static final int bt_tabmenu_item = 2130903377;
    public static final int bt_tabmenu_rootview = 2130903378;
    /**
     * 2130903379 to 2130903381 are unused after bt_tabmenu_rootview.
     */
    public static final int bt_vertical_popup_dialog = 2130903382;
    public static final int bt_video_call = 2130903383;
    public static final int bt_voice_call = 2130903384;
    public static final int bt_warning_popup = 2130903385;
    public static final int bt_whisper_tutorial = 2130903386;
    /**
     * The names without the bt_ prefix start here and continue the run straight on from
     * bt_whisper_tutorial's 2130903386.
     */
    public static final int buddy_list_item_recommend_view = 2130903387;
    public static final int buzz_content_sharing_layout = 2130903388;
    public static final int buzz_rich_content_layout = 2130903389;
    public static final int buzz_voicenote_record_view = 2130903390;
    /**
     * The next field, control, jumps from this 2130903391 to 2130903415, skipping twenty-three
     * values.
     */
    public static final int capture = 2130903391;
    public static final int control = 2130903415;
    public static final int cropimage = 2130903416;
    public static final int draw_img_pen_select_view = 2130903417;
    public static final int fullscreen_video_view = 2130903418;
    /**
     * 2130903419 before this field and 2130903422 after location_detail_view are unused, as is
     * 2130903426 before operation_view.
     */
    public static final int location_detail_compat_view = 2130903420;
    public static final int location_detail_view = 2130903421;
    public static final int location_selection_compat_view = 2130903423;
    public static final int location_selection_view = 2130903424;
    public static final int location_selection_view_china = 2130903425;
    public static final int operation_view = 2130903427;
    public static final int plugin_activity = 2130903428;
    public static final int popup_horizontal_menu_item_view = 2130903429;
    public static final int pull_to_refresh_header_horizontal = 2130903430;
    public static final int pull_to_refresh_header_vertical = 2130903431;
    /**
     * Last field, at 2130903433; 2130903432 after pull_to_refresh_header_vertical is unused.
     */
    public static final int voicenote_record_view = 2130903433;

    /**
     * Runs once, during class initialization, which reading one of the blank finals or creating an
     * instance triggers, while reading a literal field does not; if an assignment here throws, the
     * initializing access fails and later uses of the class raise NoClassDefFoundError.
     */
    static
    {
        // Each takes the id the app's resource table gives the name.
        bt_game_detail_view = com.zalsabex.R.layout.bt_game_detail_view;
        // Order does not matter among these lines, since none reads another field of this class.
        bt_game_details_tab = com.zalsabex.R.layout.bt_game_details_tab;
        bt_game_grid_item_view = com.zalsabex.R.layout.bt_game_grid_item_view;
        bt_game_info_panel = com.zalsabex.R.layout.bt_game_info_panel;
        bt_game_list_item_base_layout = com.zalsabex.R.layout.bt_game_list_item_base_layout;
        bt_game_listing_header = com.zalsabex.R.layout.bt_game_listing_header;
        bt_game_listing_view = com.zalsabex.R.layout.bt_game_listing_view;
        bt_game_load_wrapper_progress = com.zalsabex.R.layout.bt_game_load_wrapper_progress;
        bt_game_manage_view = com.zalsabex.R.layout.bt_game_manage_view;
        bt_game_message_list_item = com.zalsabex.R.layout.bt_game_message_list_item;
        bt_game_message_load_more = com.zalsabex.R.layout.bt_game_message_load_more;
        bt_game_ranking_list_item = com.zalsabex.R.layout.bt_game_ranking_list_item;
        bt_game_ranking_view = com.zalsabex.R.layout.bt_game_ranking_view;
        // A new blank final needs its own assignment added alongside these, or the class will not
        // compile.
        bt_game_settings_view = com.zalsabex.R.layout.bt_game_settings_view;
    }
}
