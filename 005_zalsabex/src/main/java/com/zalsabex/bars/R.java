package com.zalsabex.bars;

public final class R {
    public static final class layout {
        public static final int bb_listview_popup = 2130903056;
        
        public static final int bb_new_buddy_like_confirm_box = 2130903058;
        
        public static final int bb_profile_buzz_item_view = 2130903060;
        
        public static final int bb_profile_like_popup = 2130903064;
        public static final int bb_profile_multi_line_item = 2130903065;
        public static final int bb_profile_single_line_item = 2130903066;
        public static final int bb_profile_single_line_spinner_item = 2130903067;
        public static final int bb_profile_view_base = 2130903068;
        
        public static final int bb_report_confirm_with_input = 2130903071;
        
        public static final int bb_request_greetings = 2130903072;
        
        public static final int bbactionbar = 2130903075;
        
        public static final int bbactionbar_item = 2130903076;
        public static final int bbactionbar_item_red_dot = 2130903077;
        
        public static final int bt_bar_admin_delete = 2130903083;
        
        public static final int bt_bar_apply_owner = 2130903084;
        
        public static final int bt_bar_category_item = 2130903085;
        
        public static final int bt_bar_comment_item = 2130903086;
        
        public static final int bt_bar_comment_list_bottom_layout = 2130903087;
        
        public static final int bt_bar_cover = 2130903088;
        
        public static final int bt_bar_create = 2130903089;
        
        public static final int bt_bar_create_post_layout = 2130903090;
        
        public static final int bt_bar_create_post_options = 2130903091;
        
        public static final int bt_bar_happy_below_old_story_item = 2130903092;
        
        public static final int bt_bar_happy_content_base_item = 2130903093;
        
        public static final int bt_bar_happy_no_more_story_item = 2130903094;
        
        public static final int bt_bar_hidden_function_layout = 2130903095;
        
        public static final int bt_bar_home_footer = 2130903096;
        
        public static final int bt_bar_home_header = 2130903097;
        
        public static final int bt_bar_image_browse_overlay_view = 2130903098;
        
        public static final int bt_bar_item = 2130903099;
        public static final int bt_bar_item_loadmore = 2130903100;
        
        public static final int bt_bar_join_welcome = 2130903101;
        
        public static final int bt_bar_kick_ban = 2130903102;
        
        public static final int bt_bar_level_description = 2130903103;
        
        public static final int bt_bar_like_item = 2130903104;
        
        public static final int bt_bar_member_item = 2130903105;
        
        public static final int bt_bar_my_forum = 2130903106;
        
        public static final int bt_bar_network_error = 2130903107;
        
        public static final int bt_bar_notification_item = 2130903108;
        
        public static final int bt_bar_persistent_reminder_base_list_view = 2130903109;
        
        public static final int bt_bar_persistent_reminder_base_pull_refresh_list_view = 2130903110;
        
        public static final int bt_bar_persistent_reminder_base_view = 2130903111;
        
        public static final int bt_bar_persistent_reminder_item = 2130903112;
        
        public static final int bt_bar_post_bottom_layout = 2130903113;
        
        public static final int bt_bar_post_content_base_item = 2130903114;
        
        public static final int bt_bar_post_content_url_attachment_item = 2130903115;
        
        public static final int bt_bar_post_header_layout = 2130903116;
        
        public static final int bt_bar_post_like_item = 2130903117;
        
        public static final int bt_bar_post_preview = 2130903118;
        
        public static final int bt_bar_post_seekbar_layout = 2130903119;
        
        public static final int bt_bar_profile_footer_item_view = 2130903120;
        
        public static final int bt_bar_profile_member_item_view = 2130903121;
        
        public static final int bt_bar_profile_owner_item_view = 2130903122;
        
        public static final int bt_bar_search_no_result = 2130903123;
        
        public static final int bt_bar_separator_item = 2130903124;
        
        public static final int bt_bar_thread_list_header = 2130903125;
        
        public static final int bt_bar_thread_multiple_images = 2130903126;
        
        public static final int bt_bar_thread_single_image = 2130903127;
        
        public static final int bt_bar_thread_sticky_item = 2130903128;
        
        public static final int bt_bar_title_menu = 2130903129;
        
        public static final int bt_bar_topic_item = 2130903130;
        
        public static final int bt_bar_user_no_result = 2130903131;
        
        public static final int bt_bar_user_profile_widget = 2130903132;
        
        public static final int bt_bar_welcome = 2130903133;
        
        public static final int bt_bar_xp_summary = 2130903134;
        
        public static final int bt_basic_amap = 2130903136;
        public static final int bt_buzz_loading_indicator = 2130903189;
        
        public static final int bt_chat_view = 2130903220;
        
        public static final int bt_check_in_pop_up = 2130903222;
        
        public static final int bt_confirm_dialog_popup = 2130903271;
        
        public static final int bt_confirm_dialog_warning_popup = 2130903272;
        public static final int bt_confirm_paste_dialog = 2130903273;
        public static final int bt_confirm_restart_recording = 2130903275;
        
        public static final int bt_date_picker_popup = 2130903280;
        public static final int bt_doodle_color_palette = 2130903284;
        public static final int bt_doodle_color_picker = 2130903285;
        public static final int bt_doodle_color_selector = 2130903286;
        public static final int bt_doodle_sticker_panel = 2130903287;
        public static final int bt_doodle_stroke_slider = 2130903288;
        public static final int bt_edit_text_popup = 2130903289;
        public static final int bt_filter_view = 2130903292;
        
        public static final int bt_find_by_id_view = 2130903293;
        public static final int bt_flip_widget_item_view = 2130903295;
        public static final int bt_group_topic_panel = 2130903317;
        
        public static final int bt_group_topic_popup = 2130903318;
        
        public static final int bt_group_vote_view = 2130903321;
        
        public static final int bt_image_browser = 2130903326;
        public static final int bt_inline_menu_item = 2130903329;
        public static final int bt_item_loadmore = 2130903330;
        public static final int bt_location_item_layout = 2130903333;
        
        public static final int bt_no_result_item_view = 2130903341;
        public static final int bt_on_logout_popup = 2130903342;
        public static final int bt_on_spam_invitation_popup = 2130903343;
        public static final int bt_options_menu = 2130903344;
        
        public static final int bt_passcode_btn = 2130903345;
        
        public static final int bt_passcode_image_btn = 2130903346;
        
        public static final int bt_passcode_layout = 2130903347;
        public static final int bt_popup_base = 2130903348;
        public static final int bt_popup_dropdown_menu_item = 2130903349;
        public static final int bt_popup_dropdown_menu_item_black_padding = 2130903350;
        public static final int bt_popup_fullscreen_menu_item = 2130903351;
        public static final int bt_popup_fullscreen_menu_item_no_divider = 2130903352;
        public static final int bt_popup_fullscreen_menu_layout = 2130903353;
        public static final int bt_popup_grid_menu_item = 2130903354;
        public static final int bt_popup_pa_menu_item = 2130903355;
        public static final int bt_profile_alert_layout = 2130903358;
        public static final int bt_profile_image_loading_view = 2130903361;
        public static final int bt_profile_note_layout = 2130903362;
        public static final int bt_progress_view = 2130903364;
        
        public static final int bt_remind_with_no_show_again = 2130903372;
        
        public static final int bt_request_for_open_location_update = 2130903373;
        public static final int bt_screen_shortcut = 2130903374;
        
        public static final int bt_search_view = 2130903375;
        public static final int bt_sticker_download = 2130903388;
        public static final int bt_sticker_no_package_hint = 2130903389;
        public static final int bt_vertical_popup_dialog = 2130903396;
        public static final int bt_voice_call = 2130903398;
        
        public static final int capture = 2130903406;
        public static final int com_facebook_friendpickerfragment = 2130903418;
        public static final int com_facebook_login_activity_layout = 2130903419;
        public static final int com_facebook_picker_activity_circle_row = 2130903420;
        public static final int com_facebook_picker_checkbox = 2130903421;
        public static final int com_facebook_picker_image = 2130903422;
        public static final int com_facebook_picker_list_row = 2130903423;
        public static final int com_facebook_picker_list_section_header = 2130903424;
        public static final int com_facebook_picker_search_box = 2130903425;
        public static final int com_facebook_picker_title_bar = 2130903426;
        public static final int com_facebook_picker_title_bar_stub = 2130903427;
        public static final int com_facebook_placepickerfragment = 2130903428;
        public static final int com_facebook_placepickerfragment_list_row = 2130903429;
        public static final int com_facebook_search_bar_layout = 2130903430;
        public static final int com_facebook_tooltip_bubble = 2130903431;
        public static final int com_facebook_usersettingsfragment = 2130903432;
        public static final int control = 2130903433;
        public static final int cropimage = 2130903434;
        public static final int cube_ptr_classic_default_header = 2130903435;
        public static final int cube_ptr_simple_loading = 2130903436;
        public static final int draw_img_pen_select_view = 2130903438;
        public static final int fullscreen_video_view = 2130903439;
        public static final int location_detail_compat_view = 2130903441;
        public static final int location_detail_view = 2130903442;
        public static final int location_detail_view_china = 2130903443;
        public static final int location_selection_compat_view = 2130903444;
        public static final int location_selection_view = 2130903445;
        public static final int location_selection_view_china = 2130903446;
        public static final int nearby_location_item = 2130903448;
        public static final int operation_view = 2130903449;
        public static final int plugin_activity = 2130903450;
        public static final int popup_horizontal_menu_item_view = 2130903451;
        public static final int ptr_header = 2130903452;
        public static final int pull_to_refresh_header_horizontal = 2130903453;
        public static final int pull_to_refresh_header_vertical = 2130903454;
        public static final int voicenote_record_view = 2130903455;
    }
}
