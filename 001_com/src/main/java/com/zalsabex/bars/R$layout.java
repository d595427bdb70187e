/*
 * Gives every layout resource a fixed int id, so code can have the Android resource system inflate
 * an XML layout by passing a field such as R$layout.bt_chat_view to setContentView or
 * LayoutInflater.inflate instead of naming a file. There are no methods; all state is these static
 * final ints, read by any class that needs a layout. Most fields are compile-time constants, but
 * the bt_bar_* fields without an initializer, plus bt_check_in_pop_up, bt_on_logout_popup and
 * bt_video_upload_view, are blank finals that get their values only in the static initializer at
 * the end, which runs once when the class is initialized.
 */
package com.zalsabex.bars;

/**
 * Every value here lies in one block: written in hex each starts with 0x7F05, and only the low
 * bits differ per layout. An id only has meaning for the resource table it was generated with, so
 * other code should reach a value through its field name and not copy the number in as a literal.
 */
public final class R$layout {
    /**
     * Worked number: 2131034112 minus 0x7F000000 (2130706432) leaves 327680, which is 0x50000, so
     * this id is 0x7F050000 with offset 0. Each later field is this base plus its own offset;
     * abc_tooltip below is 2131034138, offset 26, written 0x7F05001A.
     */
    public static final int abc_action_bar_title_item = 2131034112;
    public static final int abc_action_bar_up_container = 2131034113;
    public static final int abc_action_menu_item_layout = 2131034114;
    public static final int abc_action_menu_layout = 2131034115;
    public static final int abc_action_mode_bar = 2131034116;
    public static final int abc_action_mode_close_item_material = 2131034117;
    public static final int abc_activity_chooser_view = 2131034118;
    public static final int abc_activity_chooser_view_list_item = 2131034119;
    public static final int abc_alert_dialog_button_bar_material = 2131034120;
    public static final int abc_alert_dialog_material = 2131034121;
    public static final int abc_alert_dialog_title_material = 2131034122;
    public static final int abc_dialog_title_material = 2131034123;
    public static final int abc_expanded_menu_layout = 2131034124;
    public static final int abc_list_menu_item_checkbox = 2131034125;
    public static final int abc_list_menu_item_icon = 2131034126;
    public static final int abc_list_menu_item_layout = 2131034127;
    public static final int abc_list_menu_item_radio = 2131034128;
    public static final int abc_popup_menu_header_item_layout = 2131034129;
    public static final int abc_popup_menu_item_layout = 2131034130;
    public static final int abc_screen_content_include = 2131034131;
    public static final int abc_screen_simple = 2131034132;
    public static final int abc_screen_simple_overlay_action_mode = 2131034133;
    public static final int abc_screen_toolbar = 2131034134;
    public static final int abc_search_dropdown_item_icons_2line = 2131034135;
    public static final int abc_search_view = 2131034136;
    public static final int abc_select_dialog_material = 2131034137;
    public static final int abc_tooltip = 2131034138;
    /**
     * The sequence jumps here from offset 26 (abc_tooltip) to offset 29, and it skips again in
     * many later places, so no id may be computed from another by adding or subtracting; looping
     * over a numeric range of ids would reach values that no field in this class holds.
     */
    public static final int activity_doodle_test = 2131034141;
    public static final int activity_live_entry = 2131034146;
    public static final int activity_live_show_end = 2131034147;
    public static final int activity_local_video = 2131034149;
    public static final int activity_pc_live_show = 2131034151;
    public static final int activity_short_video_player = 2131034154;
    public static final int activity_tencent_player = 2131034155;
    public static final int activity_video_edit = 2131034158;
    public static final int activity_video_record = 2131034159;
    /**
     * Another jump: this 2131034176 follows activity_video_record's 2131034159, a step of 17.
     */
    public static final int bb_listview_popup = 2131034176;
    public static final int bb_new_buddy_like_confirm_box = 2131034178;
    public static final int bb_profile_buzz_item_view = 2131034181;
    public static final int bb_profile_like_popup = 2131034186;
    public static final int bb_profile_multi_line_item = 2131034187;
    public static final int bb_profile_single_line_item = 2131034188;
    public static final int bb_profile_single_line_spinner_item = 2131034189;
    public static final int bb_profile_view_base = 2131034191;
    public static final int bb_report_confirm_with_input = 2131034194;
    public static final int bb_request_greetings = 2131034195;
    public static final int bbactionbar = 2131034198;
    public static final int bbactionbar_item = 2131034199;
    public static final int bbactionbar_item_red_dot = 2131034200;
    /**
     * The bt_bar_* fields written without an initializer are blank finals. With no constant
     * initializer Java does not treat them as constant variables: they cannot be case labels in a
     * switch, their values are not copied into the bytecode of reading classes, and reading one
     * makes the JVM initialize this class first, so the static block has already run. The compiler
     * rejects the class unless the static block assigns each of them exactly once.
     */
    public static final int bt_bar_admin_delete;
    public static final int bt_bar_apply_owner;
    public static final int bt_bar_category_footer;
    public static final int bt_bar_category_item;
    public static final int bt_bar_comment_item;
    public static final int bt_bar_comment_list_bottom_layout;
    public static final int bt_bar_cover;
    public static final int bt_bar_create;
    public static final int bt_bar_create_post_layout;
    /**
     * This constant, 2131034215, comes right after the 2131034214 that the static block assigns to
     * bt_bar_create_post_layout, so in this stretch the values keep running in name order across
     * both kinds of field; a new entry must not take a number already held by either kind.
     */
    public static final int bt_bar_create_post_options = 2131034215;
    public static final int bt_bar_happy_below_old_story_item = 2131034216;
    public static final int bt_bar_happy_content_base_item = 2131034217;
    public static final int bt_bar_happy_no_more_story_item = 2131034218;
    public static final int bt_bar_hidden_function_layout;
    public static final int bt_bar_home_footer;
    public static final int bt_bar_home_header;
    public static final int bt_bar_image_browse_overlay_view;
    public static final int bt_bar_item;
    public static final int bt_bar_item_loadmore;
    public static final int bt_bar_join_welcome;
    public static final int bt_bar_kick_ban;
    public static final int bt_bar_level_description;
    public static final int bt_bar_like_item;
    public static final int bt_bar_member_item;
    public static final int bt_bar_my_forum;
    public static final int bt_bar_network_error;
    public static final int bt_bar_notification_item;
    /**
     * Constant fields and static-block fields alternate in this run: 2131034233 here, 2131034234
     * for the next field, set in the static block, and 2131034235 on the line after. Moving a
     * field from one kind to the other keeps its id but changes whether it can be a switch label
     * and whether readers get a copied value.
     */
    public static final int bt_bar_persistent_reminder_base_list_view = 2131034233;
    public static final int bt_bar_persistent_reminder_base_pull_refresh_list_view;
    public static final int bt_bar_persistent_reminder_base_view = 2131034235;
    public static final int bt_bar_persistent_reminder_item;
    public static final int bt_bar_post_bottom_layout;
    public static final int bt_bar_post_content_base_item;
    public static final int bt_bar_post_content_url_attachment_item;
    public static final int bt_bar_post_header_layout;
    public static final int bt_bar_post_like_item;
    public static final int bt_bar_post_preview;
    public static final int bt_bar_post_seekbar_layout;
    public static final int bt_bar_profile_footer_item_view;
    public static final int bt_bar_profile_member_item_view;
    public static final int bt_bar_profile_owner_item_view;
    public static final int bt_bar_search_no_result;
    public static final int bt_bar_separator_item;
    public static final int bt_bar_thread_list_header;
    public static final int bt_bar_thread_multiple_images;
    /**
     * Set directly to 2131034251, which sits between the static-block values 2131034250
     * (bt_bar_thread_multiple_images) and 2131034252 (bt_bar_thread_single_image).
     */
    public static final int bt_bar_thread_short_video = 2131034251;
    public static final int bt_bar_thread_single_image;
    public static final int bt_bar_thread_sticky_item;
    public static final int bt_bar_title_menu;
    public static final int bt_bar_topic_item;
    public static final int bt_bar_user_no_result;
    public static final int bt_bar_user_profile_widget;
    public static final int bt_bar_user_tab;
    public static final int bt_bar_welcome;
    public static final int bt_bar_xp_summary;
    /**
     * After bt_bar_xp_summary's 2131034260 the numbering jumps to 2131034262 here and then to
     * 2131034312 on the next line, gaps of 2 and 50.
     */
    public static final int bt_basic_amap = 2131034262;
    public static final int bt_buzz_loading_indicator = 2131034312;
    public static final int bt_chat_view = 2131034344;
    /**
     * Another blank final outside the bt_bar_ group; the static block gives it 2131034346, just
     * after bt_chat_view's 2131034344 and well before bt_confirm_dialog_popup's 2131034397.
     */
    public static final int bt_check_in_pop_up;
    public static final int bt_confirm_dialog_popup = 2131034397;
    public static final int bt_confirm_dialog_warning_popup = 2131034398;
    public static final int bt_confirm_paste_dialog = 2131034399;
    public static final int bt_confirm_restart_recording = 2131034401;
    public static final int bt_date_picker_popup = 2131034406;
    public static final int bt_doodle_color_palette = 2131034410;
    public static final int bt_doodle_color_picker = 2131034411;
    public static final int bt_doodle_color_selector = 2131034412;
    public static final int bt_doodle_sticker_panel = 2131034413;
    public static final int bt_doodle_stroke_slider = 2131034414;
    public static final int bt_edit_text_popup = 2131034415;
    public static final int bt_filter_view = 2131034418;
    public static final int bt_find_by_id_view = 2131034419;
    public static final int bt_flip_widget_item_view = 2131034421;
    public static final int bt_group_topic_panel = 2131034443;
    public static final int bt_group_topic_popup = 2131034444;
    public static final int bt_group_vote_view = 2131034447;
    public static final int bt_image_browser = 2131034453;
    public static final int bt_inline_menu_item = 2131034456;
    public static final int bt_item_loadmore = 2131034462;
    public static final int bt_location_item_layout = 2131034471;
    public static final int bt_no_result_item_view = 2131034481;
    /**
     * Blank final filled by the static block with 2131034482, one above bt_no_result_item_view's
     * 2131034481 and one below bt_on_spam_invitation_popup's 2131034483.
     */
    public static final int bt_on_logout_popup;
    public static final int bt_on_spam_invitation_popup = 2131034483;
    public static final int bt_options_menu = 2131034484;
    public static final int bt_passcode_btn = 2131034485;
    public static final int bt_passcode_image_btn = 2131034486;
    public static final int bt_passcode_layout = 2131034487;
    public static final int bt_popup_base = 2131034488;
    public static final int bt_popup_dropdown_menu_item = 2131034489;
    public static final int bt_popup_dropdown_menu_item_black_padding = 2131034490;
    public static final int bt_popup_fullscreen_menu_item = 2131034491;
    public static final int bt_popup_fullscreen_menu_item_no_divider = 2131034492;
    public static final int bt_popup_fullscreen_menu_layout = 2131034493;
    public static final int bt_popup_grid_menu_item = 2131034494;
    public static final int bt_popup_pa_menu_item = 2131034495;
    public static final int bt_profile_alert_layout = 2131034498;
    public static final int bt_profile_image_loading_view = 2131034501;
    public static final int bt_profile_note_layout = 2131034502;
    public static final int bt_progress_view = 2131034504;
    public static final int bt_remind_with_no_show_again = 2131034513;
    public static final int bt_request_for_open_location_update = 2131034514;
    public static final int bt_screen_shortcut = 2131034515;
    public static final int bt_search_view = 2131034516;
    public static final int bt_sticker_download = 2131034529;
    public static final int bt_sticker_no_package_hint = 2131034530;
    public static final int bt_vertical_popup_dialog = 2131034537;
    public static final int bt_video_comment_item = 2131034539;
    public static final int bt_video_container = 2131034543;
    public static final int bt_video_info_view = 2131034549;
    /**
     * Blank final assigned 2131034554 in the static block, between bt_video_info_view's 2131034549
     * and bt_voice_call's 2131034555.
     */
    public static final int bt_video_upload_view;
    public static final int bt_voice_call = 2131034555;
    public static final int capture = 2131034564;
    /**
     * The com_facebook_* layouts take ids from the same 0x7F05 block as every other layout here,
     * so they are reached through this class in the same way.
     */
    public static final int com_facebook_activity_layout = 2131034576;
    public static final int com_facebook_device_auth_dialog_fragment = 2131034577;
    public static final int com_facebook_login_fragment = 2131034578;
    public static final int com_facebook_smart_device_dialog_fragment = 2131034579;
    public static final int com_facebook_tooltip_bubble = 2131034580;
    public static final int confirm_gift_view = 2131034581;
    public static final int control = 2131034583;
    public static final int crop_image_layout = 2131034584;
    /**
     * Declaration order does not match id order here: this field holds 2131034586 yet is listed
     * before cropimage, which holds 2131034585. Nothing in the class depends on the fields being
     * sorted, so lookups must go by name.
     */
    public static final int cube_ptr_classic_default_header = 2131034586;
    public static final int cropimage = 2131034585;
    public static final int cube_ptr_simple_loading = 2131034587;
    public static final int daily_ranking_item = 2131034588;
    public static final int design_bottom_navigation_item = 2131034590;
    public static final int design_bottom_sheet_dialog = 2131034591;
    public static final int design_layout_snackbar = 2131034592;
    public static final int design_layout_snackbar_include = 2131034593;
    public static final int design_layout_tab_icon = 2131034594;
    public static final int design_layout_tab_text = 2131034595;
    public static final int design_menu_item_action_area = 2131034596;
    public static final int design_navigation_item = 2131034597;
    public static final int design_navigation_item_header = 2131034598;
    public static final int design_navigation_item_separator = 2131034599;
    public static final int design_navigation_item_subheader = 2131034600;
    public static final int design_navigation_menu = 2131034601;
    public static final int design_navigation_menu_item = 2131034602;
    public static final int design_text_input_password_icon = 2131034603;
    public static final int dj_gift_layout = 2131034604;
    public static final int dj_info_layout = 2131034605;
    public static final int draw_img_pen_select_view = 2131034607;
    public static final int end_stream_dj_layout = 2131034608;
    public static final int end_stream_watcher_layout = 2131034609;
    public static final int fullscreen_video_view = 2131034610;
    public static final int gift_combo_layout = 2131034611;
    public static final int gift_list_item = 2131034612;
    public static final int guardian_item = 2131034613;
    public static final int input_method_extract_view = 2131034615;
    public static final int item_hashtag_hint = 2131034618;
    public static final int item_sticker = 2131034622;
    public static final int item_top_ranking = 2131034623;
    public static final int layout_daily_rankings = 2131034624;
    public static final int layout_dj_music_list = 2131034625;
    public static final int layout_dj_notification = 2131034626;
    public static final int layout_dj_options = 2131034627;
    public static final int layout_dj_sound_effect = 2131034628;
    public static final int layout_doodle_color_picker = 2131034629;
    public static final int layout_doodle_edit = 2131034630;
    public static final int layout_doodle_sticker_picker = 2131034631;
    public static final int layout_effect_item = 2131034632;
    public static final int layout_ranking = 2131034633;
    public static final int layout_song_item = 2131034636;
    public static final int location_detail_compat_view = 2131034641;
    public static final int location_detail_view = 2131034642;
    public static final int location_detail_view_china = 2131034643;
    public static final int location_selection_compat_view = 2131034644;
    public static final int location_selection_view = 2131034645;
    public static final int location_selection_view_china = 2131034646;
    public static final int long_list_item = 2131034647;
    public static final int messenger_button_send_blue_large = 2131034648;
    public static final int messenger_button_send_blue_round = 2131034649;
    public static final int messenger_button_send_blue_small = 2131034650;
    public static final int messenger_button_send_white_large = 2131034651;
    public static final int messenger_button_send_white_round = 2131034652;
    public static final int messenger_button_send_white_small = 2131034653;
    public static final int mission_container = 2131034654;
    public static final int mobile_chat_message = 2131034655;
    public static final int mobile_dj_gift_item = 2131034656;
    public static final int mobile_gift_notification_item = 2131034657;
    public static final int mobile_guardian_view_layout = 2131034658;
    public static final int mobile_stream_layout = 2131034659;
    public static final int mobile_tip_message = 2131034660;
    public static final int mobile_user_item = 2131034661;
    public static final int mobile_user_view_layout = 2131034662;
    public static final int music_playing_progress = 2131034663;
    public static final int music_selector_popup = 2131034664;
    public static final int music_volume_slider = 2131034665;
    public static final int nearby_location_item = 2131034667;
    public static final int notification_action = 2131034668;
    public static final int notification_action_tombstone = 2131034669;
    public static final int notification_media_action = 2131034670;
    public static final int notification_media_cancel_action = 2131034671;
    public static final int notification_template_big_media = 2131034672;
    public static final int notification_template_big_media_custom = 2131034673;
    public static final int notification_template_big_media_narrow = 2131034674;
    public static final int notification_template_big_media_narrow_custom = 2131034675;
    public static final int notification_template_custom_big = 2131034676;
    public static final int notification_template_icon_group = 2131034677;
    public static final int notification_template_lines_media = 2131034678;
    public static final int notification_template_media = 2131034679;
    public static final int notification_template_media_custom = 2131034680;
    public static final int notification_template_part_chronometer = 2131034681;
    public static final int notification_template_part_time = 2131034682;
    public static final int offline_view_layout = 2131034683;
    public static final int operation_view = 2131034684;
    public static final int other_number_layout = 2131034685;
    public static final int plugin_activity = 2131034690;
    public static final int popup_horizontal_menu_item_view = 2131034692;
    public static final int ptr_header = 2131034694;
    public static final int pull_to_refresh_header_horizontal = 2131034695;
    public static final int pull_to_refresh_header_vertical = 2131034696;
    public static final int quantity_item = 2131034697;
    public static final int quantity_popup = 2131034698;
    public static final int select_dialog_item_material = 2131034700;
    public static final int select_dialog_multichoice_material = 2131034701;
    public static final int select_dialog_singlechoice_material = 2131034702;
    public static final int select_gift_layout = 2131034703;
    public static final int short_list_item = 2131034704;
    public static final int support_simple_spinner_dropdown_item = 2131034705;
    public static final int table_media_info = 2131034707;
    public static final int table_media_info_row1 = 2131034708;
    public static final int table_media_info_row2 = 2131034709;
    public static final int table_media_info_section = 2131034710;
    public static final int tt_popup_super_gift = 2131034712;
    public static final int user_online_indicator = 2131034713;
    public static final int user_profile_view_layout = 2131034714;
    public static final int user_vip_indicator = 2131034715;
    public static final int video_comment_list_popup = 2131034716;
    public static final int video_sharing_popup_menu = 2131034717;
    public static final int viewer_management_popup = 2131034719;
    public static final int vip_item = 2131034720;
    public static final int voicenote_record_view = 2131034721;
    public static final int widget_online_user = 2131034722;
    public static final int widget_spender_level_entry = 2131034723;
    public static final int widget_spender_level_up = 2131034724;
    /**
     * Last and largest id: 2131034725 minus the base 2131034112 is 613, so this is 0x7F050265. The
     * class still has far fewer than 614 fields, because of the gaps in the numbering.
     */
    public static final int widget_top_spender = 2131034725;

    static {
        bt_bar_admin_delete = 2131034206;
        bt_bar_apply_owner = 2131034207;
        bt_bar_category_footer = 2131034208;
        bt_bar_category_item = 2131034209;
        bt_bar_comment_item = 2131034210;
        bt_bar_comment_list_bottom_layout = 2131034211;
        bt_bar_cover = 2131034212;
        bt_bar_create = 2131034213;
        bt_bar_create_post_layout = 2131034214;
        // bt_bar_create_post_options through bt_bar_happy_no_more_story_item hold 2131034215 to
        // 2131034218 as constants, so the assignments resume at 2131034219 here.
        bt_bar_hidden_function_layout = 2131034219;
        bt_bar_home_footer = 2131034220;
        bt_bar_home_header = 2131034221;
        bt_bar_image_browse_overlay_view = 2131034222;
        bt_bar_item = 2131034223;
        bt_bar_item_loadmore = 2131034224;
        bt_bar_join_welcome = 2131034225;
        bt_bar_kick_ban = 2131034226;
        bt_bar_level_description = 2131034227;
        bt_bar_like_item = 2131034228;
        bt_bar_member_item = 2131034229;
        bt_bar_my_forum = 2131034230;
        bt_bar_network_error = 2131034231;
        bt_bar_notification_item = 2131034232;
        // 2131034233 and 2131034235 belong to the constant fields on either side of this one, so
        // it gets the 2131034234 between them; bt_bar_persistent_reminder_item then takes
        // 2131034236.
        bt_bar_persistent_reminder_base_pull_refresh_list_view = 2131034234;
        bt_bar_persistent_reminder_item = 2131034236;
        bt_bar_post_bottom_layout = 2131034237;
        bt_bar_post_content_base_item = 2131034238;
        bt_bar_post_content_url_attachment_item = 2131034239;
        bt_bar_post_header_layout = 2131034240;
        bt_bar_post_like_item = 2131034241;
        bt_bar_post_preview = 2131034242;
        bt_bar_post_seekbar_layout = 2131034243;
        bt_bar_profile_footer_item_view = 2131034244;
        bt_bar_profile_member_item_view = 2131034245;
        bt_bar_profile_owner_item_view = 2131034246;
        bt_bar_search_no_result = 2131034247;
        bt_bar_separator_item = 2131034248;
        bt_bar_thread_list_header = 2131034249;
        bt_bar_thread_multiple_images = 2131034250;
        // 2131034251 is held by the constant bt_bar_thread_short_video, so the assignments step
        // from 2131034250 straight to 2131034252.
        bt_bar_thread_single_image = 2131034252;
        bt_bar_thread_sticky_item = 2131034253;
        bt_bar_title_menu = 2131034254;
        bt_bar_topic_item = 2131034255;
        bt_bar_user_no_result = 2131034256;
        bt_bar_user_profile_widget = 2131034257;
        bt_bar_user_tab = 2131034258;
        bt_bar_welcome = 2131034259;
        bt_bar_xp_summary = 2131034260;
        // The last three assignments lie outside the bt_bar_ run; each is a number that fits
        // between the constants of its alphabetical neighbours.
        bt_check_in_pop_up = 2131034346;
        bt_on_logout_popup = 2131034482;
        bt_video_upload_view = 2131034554;
    }
}
