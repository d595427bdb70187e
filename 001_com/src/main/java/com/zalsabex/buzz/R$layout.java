/*
 * Maps layout resource names to int IDs, so code can refer to a layout by name instead of by raw
 * number. Most IDs are constant expressions set where they are declared. The rest are blank finals
 * that the static initializer at the end of the class fills in once, when the class is
 * initialised, so a field's value may be found in either place. Every value starts with 0x7f05,
 * and read top to bottom the low halves rise with gaps, so neighbouring names do not imply
 * neighbouring numbers. Nothing in the class changes a field; callers only read them.
 */
package com.zalsabex.buzz;

/**
 * Being final, the class cannot be subclassed, and since it has only static fields it keeps no
 * per-instance state.
 */
public final class R$layout {
	/**
	 * The no-argument constructor builds an object with nothing in it; every ID is a static field,
	 * so reading one never needs an instance.
	 */
	public R$layout() {
	}

	/**
	 * A field given its value at declaration, like this one, is a constant expression, so the Java
	 * compiler copies the number into each class that reads it. Changing it here therefore has no
	 * effect on already compiled callers until they are recompiled too. The value is positive
	 * because the top byte 0x7f is below 0x80: 0x7f000000 is 2130706432 and 0x050000 is 327680,
	 * giving 2131034112.
	 */
	public static final int abc_action_bar_title_item = 0x7f050000;

	/**
	 * The IDs starting with abc_ run from 0x7f050000 to 0x7f05001a with no gaps: 27 fields, one
	 * per step of the low half.
	 */
	public static final int abc_action_bar_up_container = 0x7f050001;

	public static final int abc_action_menu_item_layout = 0x7f050002;

	public static final int abc_action_menu_layout = 0x7f050003;

	public static final int abc_action_mode_bar = 0x7f050004;

	public static final int abc_action_mode_close_item_material = 0x7f050005;

	public static final int abc_activity_chooser_view = 0x7f050006;

	public static final int abc_activity_chooser_view_list_item = 0x7f050007;

	public static final int abc_alert_dialog_button_bar_material = 0x7f050008;

	public static final int abc_alert_dialog_material = 0x7f050009;

	public static final int abc_alert_dialog_title_material = 0x7f05000a;

	public static final int abc_dialog_title_material = 0x7f05000b;

	public static final int abc_expanded_menu_layout = 0x7f05000c;

	public static final int abc_list_menu_item_checkbox = 0x7f05000d;

	public static final int abc_list_menu_item_icon = 0x7f05000e;

	public static final int abc_list_menu_item_layout = 0x7f05000f;

	public static final int abc_list_menu_item_radio = 0x7f050010;

	public static final int abc_popup_menu_header_item_layout = 0x7f050011;

	public static final int abc_popup_menu_item_layout = 0x7f050012;

	public static final int abc_screen_content_include = 0x7f050013;

	public static final int abc_screen_simple = 0x7f050014;

	public static final int abc_screen_simple_overlay_action_mode = 0x7f050015;

	public static final int abc_screen_toolbar = 0x7f050016;

	public static final int abc_search_dropdown_item_icons_2line = 0x7f050017;

	public static final int abc_search_view = 0x7f050018;

	public static final int abc_select_dialog_material = 0x7f050019;

	public static final int abc_tooltip = 0x7f05001a;

	/**
	 * The low half jumps here from 0x1a to 0x1d, so 0x7f05001b and 0x7f05001c belong to no field
	 * in this class; an ID must be taken from its field, not worked out by adding one to a
	 * neighbour.
	 */
	public static final int activity_doodle_test = 0x7f05001d;

	public static final int activity_live_entry = 0x7f050022;

	public static final int activity_live_show_end = 0x7f050023;

	public static final int activity_local_video = 0x7f050025;

	public static final int activity_pc_live_show = 0x7f050027;

	public static final int activity_short_video_player = 0x7f05002a;

	public static final int activity_tencent_player = 0x7f05002b;

	public static final int activity_video_edit = 0x7f05002e;

	public static final int activity_video_record = 0x7f05002f;

	/**
	 * Declared without a value, this is a blank final. The static initializer assigns it
	 * 0x7f050038, which lies between 0x7f05002f above and 0x7f050040 below and keeps the rising
	 * order. Because it is not a constant expression, it cannot serve as a switch case label or an
	 * annotation argument, and other classes read it at run time rather than having the number
	 * copied in.
	 */
	public static final int bb_dl_timewindow_item_view;

	public static final int bb_listview_popup = 0x7f050040;

	public static final int bb_new_buddy_like_confirm_box = 0x7f050042;

	public static final int bb_profile_buzz_item_view = 0x7f050045;

	public static final int bb_profile_like_popup = 0x7f05004a;

	public static final int bb_profile_multi_line_item = 0x7f05004b;

	public static final int bb_profile_single_line_item = 0x7f05004c;

	public static final int bb_profile_single_line_spinner_item = 0x7f05004d;

	public static final int bb_profile_view_base = 0x7f05004f;

	public static final int bb_report_confirm_with_input = 0x7f050052;

	public static final int bb_request_greetings = 0x7f050053;

	public static final int bbactionbar = 0x7f050056;

	public static final int bbactionbar_item = 0x7f050057;

	public static final int bbactionbar_item_red_dot = 0x7f050058;

	/**
	 * From here to bt_bar_xp_summary the low half climbs from 0x5e to 0x94 one step at a time, 55
	 * fields with no gap. It then skips 0x95 before the next entry.
	 */
	public static final int bt_bar_admin_delete = 0x7f05005e;

	public static final int bt_bar_apply_owner = 0x7f05005f;

	public static final int bt_bar_category_footer = 0x7f050060;

	public static final int bt_bar_category_item = 0x7f050061;

	public static final int bt_bar_comment_item = 0x7f050062;

	public static final int bt_bar_comment_list_bottom_layout = 0x7f050063;

	public static final int bt_bar_cover = 0x7f050064;

	public static final int bt_bar_create = 0x7f050065;

	public static final int bt_bar_create_post_layout = 0x7f050066;

	public static final int bt_bar_create_post_options = 0x7f050067;

	public static final int bt_bar_happy_below_old_story_item = 0x7f050068;

	public static final int bt_bar_happy_content_base_item = 0x7f050069;

	public static final int bt_bar_happy_no_more_story_item = 0x7f05006a;

	public static final int bt_bar_hidden_function_layout = 0x7f05006b;

	public static final int bt_bar_home_footer = 0x7f05006c;

	public static final int bt_bar_home_header = 0x7f05006d;

	public static final int bt_bar_image_browse_overlay_view = 0x7f05006e;

	public static final int bt_bar_item = 0x7f05006f;

	public static final int bt_bar_item_loadmore = 0x7f050070;

	public static final int bt_bar_join_welcome = 0x7f050071;

	public static final int bt_bar_kick_ban = 0x7f050072;

	public static final int bt_bar_level_description = 0x7f050073;

	public static final int bt_bar_like_item = 0x7f050074;

	public static final int bt_bar_member_item = 0x7f050075;

	public static final int bt_bar_my_forum = 0x7f050076;

	public static final int bt_bar_network_error = 0x7f050077;

	public static final int bt_bar_notification_item = 0x7f050078;

	public static final int bt_bar_persistent_reminder_base_list_view = 0x7f050079;

	public static final int bt_bar_persistent_reminder_base_pull_refresh_list_view = 0x7f05007a;

	public static final int bt_bar_persistent_reminder_base_view = 0x7f05007b;

	public static final int bt_bar_persistent_reminder_item = 0x7f05007c;

	public static final int bt_bar_post_bottom_layout = 0x7f05007d;

	public static final int bt_bar_post_content_base_item = 0x7f05007e;

	public static final int bt_bar_post_content_url_attachment_item = 0x7f05007f;

	public static final int bt_bar_post_header_layout = 0x7f050080;

	public static final int bt_bar_post_like_item = 0x7f050081;

	public static final int bt_bar_post_preview = 0x7f050082;

	public static final int bt_bar_post_seekbar_layout = 0x7f050083;

	public static final int bt_bar_profile_footer_item_view = 0x7f050084;

	public static final int bt_bar_profile_member_item_view = 0x7f050085;

	public static final int bt_bar_profile_owner_item_view = 0x7f050086;

	public static final int bt_bar_search_no_result = 0x7f050087;

	public static final int bt_bar_separator_item = 0x7f050088;

	public static final int bt_bar_thread_list_header = 0x7f050089;

	public static final int bt_bar_thread_multiple_images = 0x7f05008a;

	public static final int bt_bar_thread_short_video = 0x7f05008b;

	public static final int bt_bar_thread_single_image = 0x7f05008c;

	public static final int bt_bar_thread_sticky_item = 0x7f05008d;

	public static final int bt_bar_title_menu = 0x7f05008e;

	public static final int bt_bar_topic_item = 0x7f05008f;

	public static final int bt_bar_user_no_result = 0x7f050090;

	public static final int bt_bar_user_profile_widget = 0x7f050091;

	public static final int bt_bar_user_tab = 0x7f050092;

	public static final int bt_bar_welcome = 0x7f050093;

	public static final int bt_bar_xp_summary = 0x7f050094;

	public static final int bt_basic_amap = 0x7f050096;

	/**
	 * From 0x7f0500a0 to 0x7f0500cc the IDs are contiguous, yet many in this run are blank finals
	 * assigned in the static initializer, so reading the run in order means switching between
	 * declarations and that block. A blank field added here needs exactly one assignment there.
	 */
	public static final int bt_buzz_add_circle = 0x7f0500a0;

	public static final int bt_buzz_app_tag_view = 0x7f0500a1;

	/**
	 * With the next field, this blank final gets 0x7f0500a2 and 0x7f0500a3 in the initializer,
	 * filling the space between the declared 0xa1 above and 0xa4 below.
	 */
	public static final int bt_buzz_choose_circle;

	public static final int bt_buzz_choose_circle_item_view;

	public static final int bt_buzz_circle_import_group = 0x7f0500a4;

	public static final int bt_buzz_circle_info = 0x7f0500a5;

	/**
	 * The four blank finals from here to bt_buzz_comment_more take 0xa6 to 0xa9 in the
	 * initializer, between the declared 0xa5 above and 0xaa below. Leaving any of them unassigned
	 * would stop the class from compiling.
	 */
	public static final int bt_buzz_comment_box;

	public static final int bt_buzz_comment_item_more_view;

	public static final int bt_buzz_comment_item_wiz_avatar_view;

	public static final int bt_buzz_comment_more;

	public static final int bt_buzz_comment_section = 0x7f0500aa;

	/**
	 * These five blank finals, through bt_buzz_failed, receive 0xab to 0xaf, after the declared
	 * 0xaa and before the declared 0xb0.
	 */
	public static final int bt_buzz_cover;

	public static final int bt_buzz_edit_doodle;

	public static final int bt_buzz_empty;

	public static final int bt_buzz_empty_nearby;

	public static final int bt_buzz_failed;

	public static final int bt_buzz_forum_content_view = 0x7f0500b0;

	public static final int bt_buzz_friend_tab_layout = 0x7f0500b1;

	public static final int bt_buzz_game_image_view = 0x7f0500b2;

	/**
	 * Five more blank finals, through bt_buzz_item_club_invite_view, take 0xb3 to 0xb7 between the
	 * declared 0xb2 and 0xb8.
	 */
	public static final int bt_buzz_home;

	public static final int bt_buzz_image_control_view;

	public static final int bt_buzz_image_view;

	public static final int bt_buzz_item_base_layout;

	public static final int bt_buzz_item_club_invite_view;

	public static final int bt_buzz_item_comment_view = 0x7f0500b8;

	/**
	 * Four blank finals here take 0xb9 to 0xbc, ending just below the declared 0xbd of
	 * bt_buzz_item_info_view.
	 */
	public static final int bt_buzz_item_content_sharing_view;

	public static final int bt_buzz_item_detail_view;

	public static final int bt_buzz_item_forum_sharing_view;

	public static final int bt_buzz_item_game_image_view;

	public static final int bt_buzz_item_info_view = 0x7f0500bd;

	public static final int bt_buzz_item_loadmore;

	public static final int bt_buzz_item_multi_pic_view;

	public static final int bt_buzz_item_name_view = 0x7f0500c0;

	public static final int bt_buzz_item_name_view_label = 0x7f0500c1;

	public static final int bt_buzz_item_rich_content_view = 0x7f0500c2;

	public static final int bt_buzz_item_unsupported_view;

	public static final int bt_buzz_item_voice_view;

	public static final int bt_buzz_item_word_view;

	public static final int bt_buzz_like_popup;

	public static final int bt_buzz_loading_header;

	public static final int bt_buzz_loading_indicator = 0x7f0500c8;

	public static final int bt_buzz_location_off_layout;

	public static final int bt_buzz_nearby_tab_layout = 0x7f0500ca;

	public static final int bt_buzz_notification;

	public static final int bt_buzz_post_content_sharing;

	/**
	 * The low half skips 0xcd here: the field above gets 0xcc and this blank final gets 0xce, so
	 * 0x7f0500cd names nothing in this class.
	 */
	public static final int bt_buzz_post_footer;

	public static final int bt_buzz_post_forum;

	public static final int bt_buzz_post_header;

	public static final int bt_buzz_post_image;

	/**
	 * Another skip: the blank final above gets 0xd1 and this declared field has 0xd3, leaving 0xd2
	 * unused.
	 */
	public static final int bt_buzz_post_options = 0x7f0500d3;

	public static final int bt_buzz_post_rich = 0x7f0500d4;

	/**
	 * Assigned 0xd6 in the initializer, after the declared 0xd4 above, so 0xd5 is unused. The
	 * declared field below then moves on to 0xd8, skipping 0xd7.
	 */
	public static final int bt_buzz_post_voice;

	public static final int bt_buzz_tab_layout = 0x7f0500d8;

	public static final int bt_buzz_tag_info;

	public static final int bt_buzz_timeline_item_compose_view;

	public static final int bt_buzz_timeline_item_view;

	public static final int bt_buzz_timeline_layout = 0x7f0500dc;

	/**
	 * Three blank finals take 0xdd to 0xdf after the declared 0xdc. The declared field that
	 * follows jumps to 0xe8, leaving 0xe0 to 0xe7 without a field.
	 */
	public static final int bt_buzz_voice_left;

	public static final int bt_buzz_voice_normal;

	public static final int bt_buzz_voice_right;

	public static final int bt_chat_view = 0x7f0500e8;

	public static final int bt_check_in_pop_up = 0x7f0500ea;

	/**
	 * This blank final gets 0x7f05011d, while the field just before it holds 0x7f0500ea. The
	 * difference is 0x33, or 51, so the 50 values from 0xeb to 0x11c name nothing here.
	 */
	public static final int bt_confirm_dialog_popup;

	/**
	 * Continues directly from the blank final above: 0x11d there, 0x11e here.
	 */
	public static final int bt_confirm_dialog_warning_popup = 0x7f05011e;

	public static final int bt_confirm_paste_dialog = 0x7f05011f;

	public static final int bt_confirm_restart_recording = 0x7f050121;

	/**
	 * Assigned 0x7f050124 in the initializer, between 0x121 above and 0x126 below.
	 */
	public static final int bt_content_sharing_view;

	public static final int bt_date_picker_popup = 0x7f050126;

	public static final int bt_doodle_color_palette = 0x7f05012a;

	public static final int bt_doodle_color_picker = 0x7f05012b;

	/**
	 * These three blank finals take 0x12c to 0x12e, directly after the declared 0x12b and before
	 * 0x12f below.
	 */
	public static final int bt_doodle_color_selector;

	public static final int bt_doodle_sticker_panel;

	public static final int bt_doodle_stroke_slider;

	public static final int bt_edit_text_popup = 0x7f05012f;

	public static final int bt_filter_view = 0x7f050132;

	public static final int bt_find_by_id_view = 0x7f050133;

	public static final int bt_flip_widget_item_view = 0x7f050135;

	public static final int bt_game_detail_view = 0x7f050138;

	public static final int bt_game_details_tab = 0x7f050139;

	public static final int bt_game_grid_item_view = 0x7f05013a;

	public static final int bt_game_info_panel = 0x7f05013c;

	public static final int bt_game_list_item_base_layout = 0x7f05013d;

	public static final int bt_game_listing_header = 0x7f05013e;

	public static final int bt_game_listing_view = 0x7f05013f;

	public static final int bt_game_load_wrapper_progress = 0x7f050140;

	public static final int bt_game_manage_view = 0x7f050141;

	public static final int bt_game_message_list_item = 0x7f050142;

	public static final int bt_game_message_load_more = 0x7f050143;

	public static final int bt_game_ranking_list_item = 0x7f050145;

	public static final int bt_game_ranking_view = 0x7f050146;

	public static final int bt_game_settings_view = 0x7f050147;

	public static final int bt_group_topic_panel = 0x7f05014b;

	public static final int bt_group_topic_popup = 0x7f05014c;

	public static final int bt_group_vote_view = 0x7f05014f;

	public static final int bt_image_browser = 0x7f050155;

	public static final int bt_inline_menu_item = 0x7f050158;

	public static final int bt_item_loadmore = 0x7f05015e;

	public static final int bt_location_item_layout = 0x7f050167;

	public static final int bt_no_result_item_view = 0x7f050171;

	public static final int bt_on_logout_popup = 0x7f050172;

	public static final int bt_on_spam_invitation_popup = 0x7f050173;

	public static final int bt_options_menu = 0x7f050174;

	public static final int bt_passcode_btn = 0x7f050175;

	public static final int bt_passcode_image_btn = 0x7f050176;

	public static final int bt_passcode_layout = 0x7f050177;

	public static final int bt_popup_base = 0x7f050178;

	public static final int bt_popup_dropdown_menu_item = 0x7f050179;

	public static final int bt_popup_dropdown_menu_item_black_padding = 0x7f05017a;

	public static final int bt_popup_fullscreen_menu_item = 0x7f05017b;

	public static final int bt_popup_fullscreen_menu_item_no_divider = 0x7f05017c;

	public static final int bt_popup_fullscreen_menu_layout = 0x7f05017d;

	public static final int bt_popup_grid_menu_item = 0x7f05017e;

	public static final int bt_popup_pa_menu_item = 0x7f05017f;

	public static final int bt_profile_alert_layout = 0x7f050182;

	public static final int bt_profile_image_loading_view = 0x7f050185;

	public static final int bt_profile_note_layout = 0x7f050186;

	public static final int bt_progress_view = 0x7f050188;

	public static final int bt_remind_with_no_show_again = 0x7f050191;

	/**
	 * Assigned 0x7f050192, which fits between 0x191 above and 0x193 below.
	 */
	public static final int bt_request_for_open_location_update;

	public static final int bt_screen_shortcut = 0x7f050193;

	public static final int bt_search_view = 0x7f050194;

	public static final int bt_sticker_download = 0x7f0501a1;

	public static final int bt_sticker_no_package_hint = 0x7f0501a2;

	public static final int bt_vertical_popup_dialog = 0x7f0501a9;

	public static final int bt_video_comment_item = 0x7f0501ab;

	public static final int bt_video_container = 0x7f0501af;

	public static final int bt_video_info_view = 0x7f0501b5;

	public static final int bt_video_upload_view = 0x7f0501ba;

	public static final int bt_voice_call = 0x7f0501bb;

	public static final int buzz_content_sharing_layout = 0x7f0501c1;

	public static final int buzz_rich_content_layout = 0x7f0501c2;

	/**
	 * Assigned 0x7f0501c3, between 0x1c2 above and 0x1c4 below.
	 */
	public static final int buzz_voicenote_record_view;

	public static final int capture = 0x7f0501c4;

	public static final int com_facebook_activity_layout = 0x7f0501d0;

	public static final int com_facebook_device_auth_dialog_fragment = 0x7f0501d1;

	public static final int com_facebook_login_fragment = 0x7f0501d2;

	public static final int com_facebook_smart_device_dialog_fragment = 0x7f0501d3;

	public static final int com_facebook_tooltip_bubble = 0x7f0501d4;

	public static final int confirm_gift_view = 0x7f0501d5;

	public static final int control = 0x7f0501d7;

	public static final int crop_image_layout = 0x7f0501d8;

	public static final int cropimage = 0x7f0501d9;

	public static final int cube_ptr_classic_default_header = 0x7f0501da;

	public static final int cube_ptr_simple_loading = 0x7f0501db;

	public static final int daily_ranking_item = 0x7f0501dc;

	public static final int design_bottom_navigation_item = 0x7f0501de;

	public static final int design_bottom_sheet_dialog = 0x7f0501df;

	public static final int design_layout_snackbar = 0x7f0501e0;

	public static final int design_layout_snackbar_include = 0x7f0501e1;

	public static final int design_layout_tab_icon = 0x7f0501e2;

	public static final int design_layout_tab_text = 0x7f0501e3;

	public static final int design_menu_item_action_area = 0x7f0501e4;

	public static final int design_navigation_item = 0x7f0501e5;

	public static final int design_navigation_item_header = 0x7f0501e6;

	public static final int design_navigation_item_separator = 0x7f0501e7;

	public static final int design_navigation_item_subheader = 0x7f0501e8;

	public static final int design_navigation_menu = 0x7f0501e9;

	public static final int design_navigation_menu_item = 0x7f0501ea;

	public static final int design_text_input_password_icon = 0x7f0501eb;

	public static final int dj_gift_layout = 0x7f0501ec;

	public static final int dj_info_layout = 0x7f0501ed;

	public static final int draw_img_pen_select_view = 0x7f0501ef;

	public static final int end_stream_dj_layout = 0x7f0501f0;

	public static final int end_stream_watcher_layout = 0x7f0501f1;

	public static final int fullscreen_video_view = 0x7f0501f2;

	public static final int gift_combo_layout = 0x7f0501f3;

	public static final int gift_list_item = 0x7f0501f4;

	public static final int guardian_item = 0x7f0501f5;

	public static final int input_method_extract_view = 0x7f0501f7;

	public static final int item_hashtag_hint = 0x7f0501fa;

	public static final int item_sticker = 0x7f0501fe;

	public static final int item_top_ranking = 0x7f0501ff;

	public static final int layout_daily_rankings = 0x7f050200;

	public static final int layout_dj_music_list = 0x7f050201;

	public static final int layout_dj_notification = 0x7f050202;

	public static final int layout_dj_options = 0x7f050203;

	public static final int layout_dj_sound_effect = 0x7f050204;

	public static final int layout_doodle_color_picker = 0x7f050205;

	public static final int layout_doodle_edit = 0x7f050206;

	public static final int layout_doodle_sticker_picker = 0x7f050207;

	public static final int layout_effect_item = 0x7f050208;

	public static final int layout_ranking = 0x7f050209;

	public static final int layout_song_item = 0x7f05020c;

	public static final int location_detail_compat_view = 0x7f050211;

	public static final int location_detail_view = 0x7f050212;

	public static final int location_detail_view_china = 0x7f050213;

	public static final int location_selection_compat_view = 0x7f050214;

	public static final int location_selection_view = 0x7f050215;

	public static final int location_selection_view_china = 0x7f050216;

	public static final int long_list_item = 0x7f050217;

	public static final int messenger_button_send_blue_large = 0x7f050218;

	public static final int messenger_button_send_blue_round = 0x7f050219;

	public static final int messenger_button_send_blue_small = 0x7f05021a;

	public static final int messenger_button_send_white_large = 0x7f05021b;

	public static final int messenger_button_send_white_round = 0x7f05021c;

	public static final int messenger_button_send_white_small = 0x7f05021d;

	public static final int mission_container = 0x7f05021e;

	public static final int mobile_chat_message = 0x7f05021f;

	public static final int mobile_dj_gift_item = 0x7f050220;

	public static final int mobile_gift_notification_item = 0x7f050221;

	public static final int mobile_guardian_view_layout = 0x7f050222;

	public static final int mobile_stream_layout = 0x7f050223;

	public static final int mobile_tip_message = 0x7f050224;

	public static final int mobile_user_item = 0x7f050225;

	public static final int mobile_user_view_layout = 0x7f050226;

	public static final int music_playing_progress = 0x7f050227;

	public static final int music_selector_popup = 0x7f050228;

	public static final int music_volume_slider = 0x7f050229;

	public static final int nearby_location_item = 0x7f05022b;

	/**
	 * The names starting with notification_ run from 0x22c to 0x23a: 15 fields with no gap.
	 */
	public static final int notification_action = 0x7f05022c;

	public static final int notification_action_tombstone = 0x7f05022d;

	public static final int notification_media_action = 0x7f05022e;

	public static final int notification_media_cancel_action = 0x7f05022f;

	public static final int notification_template_big_media = 0x7f050230;

	public static final int notification_template_big_media_custom = 0x7f050231;

	public static final int notification_template_big_media_narrow = 0x7f050232;

	public static final int notification_template_big_media_narrow_custom = 0x7f050233;

	public static final int notification_template_custom_big = 0x7f050234;

	public static final int notification_template_icon_group = 0x7f050235;

	public static final int notification_template_lines_media = 0x7f050236;

	public static final int notification_template_media = 0x7f050237;

	public static final int notification_template_media_custom = 0x7f050238;

	public static final int notification_template_part_chronometer = 0x7f050239;

	public static final int notification_template_part_time = 0x7f05023a;

	public static final int offline_view_layout = 0x7f05023b;

	public static final int operation_view = 0x7f05023c;

	public static final int other_number_layout = 0x7f05023d;

	public static final int plugin_activity = 0x7f050242;

	public static final int popup_horizontal_menu_item_view = 0x7f050244;

	public static final int ptr_header = 0x7f050246;

	public static final int pull_to_refresh_header_horizontal = 0x7f050247;

	public static final int pull_to_refresh_header_vertical = 0x7f050248;

	public static final int quantity_item = 0x7f050249;

	public static final int quantity_popup = 0x7f05024a;

	public static final int select_dialog_item_material = 0x7f05024c;

	public static final int select_dialog_multichoice_material = 0x7f05024d;

	public static final int select_dialog_singlechoice_material = 0x7f05024e;

	public static final int select_gift_layout = 0x7f05024f;

	public static final int short_list_item = 0x7f050250;

	public static final int support_simple_spinner_dropdown_item = 0x7f050251;

	public static final int table_media_info = 0x7f050253;

	public static final int table_media_info_row1 = 0x7f050254;

	public static final int table_media_info_row2 = 0x7f050255;

	public static final int table_media_info_section = 0x7f050256;

	public static final int tt_popup_super_gift = 0x7f050258;

	public static final int user_online_indicator = 0x7f050259;

	public static final int user_profile_view_layout = 0x7f05025a;

	public static final int user_vip_indicator = 0x7f05025b;

	public static final int video_comment_list_popup = 0x7f05025c;

	public static final int video_sharing_popup_menu = 0x7f05025d;

	public static final int viewer_management_popup = 0x7f05025f;

	public static final int vip_item = 0x7f050260;

	public static final int voicenote_record_view = 0x7f050261;

	public static final int widget_online_user = 0x7f050262;

	public static final int widget_spender_level_entry = 0x7f050263;

	public static final int widget_spender_level_up = 0x7f050264;

	/**
	 * The last and largest ID in the class. The low half spans 0x000 to 0x265, which is 614
	 * possible values, and the gaps above mean fewer fields than that are declared.
	 */
	public static final int widget_top_spender = 0x7f050265;

	static {
		// The assignments follow declaration order, so the numbers keep rising through the block.
		// For example, 0x7f0500a2 two lines below follows bt_buzz_app_tag_view at 0x7f0500a1.
		bb_dl_timewindow_item_view = 0x7f050038;
		bt_buzz_choose_circle = 0x7f0500a2;
		bt_buzz_choose_circle_item_view = 0x7f0500a3;
		bt_buzz_comment_box = 0x7f0500a6;
		bt_buzz_comment_item_more_view = 0x7f0500a7;
		bt_buzz_comment_item_wiz_avatar_view = 0x7f0500a8;
		bt_buzz_comment_more = 0x7f0500a9;
		bt_buzz_cover = 0x7f0500ab;
		bt_buzz_edit_doodle = 0x7f0500ac;
		bt_buzz_empty = 0x7f0500ad;
		bt_buzz_empty_nearby = 0x7f0500ae;
		bt_buzz_failed = 0x7f0500af;
		bt_buzz_home = 0x7f0500b3;
		bt_buzz_image_control_view = 0x7f0500b4;
		bt_buzz_image_view = 0x7f0500b5;
		bt_buzz_item_base_layout = 0x7f0500b6;
		bt_buzz_item_club_invite_view = 0x7f0500b7;
		bt_buzz_item_content_sharing_view = 0x7f0500b9;
		bt_buzz_item_detail_view = 0x7f0500ba;
		bt_buzz_item_forum_sharing_view = 0x7f0500bb;
		bt_buzz_item_game_image_view = 0x7f0500bc;
		bt_buzz_item_loadmore = 0x7f0500be;
		bt_buzz_item_multi_pic_view = 0x7f0500bf;
		bt_buzz_item_unsupported_view = 0x7f0500c3;
		bt_buzz_item_voice_view = 0x7f0500c4;
		bt_buzz_item_word_view = 0x7f0500c5;
		bt_buzz_like_popup = 0x7f0500c6;
		bt_buzz_loading_header = 0x7f0500c7;
		bt_buzz_location_off_layout = 0x7f0500c9;
		bt_buzz_notification = 0x7f0500cb;
		bt_buzz_post_content_sharing = 0x7f0500cc;
		bt_buzz_post_footer = 0x7f0500ce;
		bt_buzz_post_forum = 0x7f0500cf;
		bt_buzz_post_header = 0x7f0500d0;
		bt_buzz_post_image = 0x7f0500d1;
		bt_buzz_post_voice = 0x7f0500d6;
		bt_buzz_tag_info = 0x7f0500d9;
		bt_buzz_timeline_item_compose_view = 0x7f0500da;
		bt_buzz_timeline_item_view = 0x7f0500db;
		bt_buzz_voice_left = 0x7f0500dd;
		bt_buzz_voice_normal = 0x7f0500de;
		bt_buzz_voice_right = 0x7f0500df;
		bt_confirm_dialog_popup = 0x7f05011d;
		bt_content_sharing_view = 0x7f050124;
		bt_doodle_color_selector = 0x7f05012c;
		bt_doodle_sticker_panel = 0x7f05012d;
		bt_doodle_stroke_slider = 0x7f05012e;
		bt_request_for_open_location_update = 0x7f050192;
		// 0x7f0501c3 places this field between buzz_rich_content_layout at 0x7f0501c2 and capture
		// at 0x7f0501c4.
		buzz_voicenote_record_view = 0x7f0501c3;
	}
}
