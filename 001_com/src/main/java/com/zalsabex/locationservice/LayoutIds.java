/*
 * Holds fixed integer ids for the app's layouts, one public static final int per layout name,
 * listed in name order with values that rise along that same order. Views in this package return
 * one of these ids from _getContentViewId to pick their layout: location_detail_compat_view,
 * location_detail_view and location_selection_compat_view are the ones used here. Each field is a
 * compile-time constant, so javac copies its value into every class that reads it, and a changed
 * value only takes effect in callers that are recompiled.
 */
package com.zalsabex.locationservice;

/**
 * The class is final and has only static constants and no instance state, so code reads its fields
 * directly and never builds an object.
 */
public final class LayoutIds
{
    /**
     * The first value, 2131034112, starts a run with no gaps: the 27 abc_ entries through
     * abc_tooltip use every value up to 2131034138.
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
     * Values are not dense across the table: activity_live_entry is 2131034146, eight above
     * abc_tooltip at 2131034138, so no name here has any of the seven numbers between them.
     */
    public static final int activity_live_entry = 2131034146;
    /**
     * The step from 2131034146 to 2131034176 skips 29 values. Gaps like this recur between groups,
     * for example bt_basic_amap at 2131034262 after bbactionbar_item_red_dot at 2131034200.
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
     * The bt_ entries are sparse. Any new entry needs a number no other field uses, because two
     * names sharing a value could not be told apart by code that picks a layout by id.
     */
    public static final int bt_basic_amap = 2131034262;
    public static final int bt_buzz_loading_indicator = 2131034312;
    public static final int bt_chat_view = 2131034344;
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
    public static final int bt_on_logout_popup = 2131034482;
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
    public static final int bt_voice_call = 2131034555;
    /**
     * Values rise strictly from the top line to the bottom line, so no two fields share one.
     * Keeping a new line in both name order and value order lets that rule still be checked by
     * reading down the list.
     */
    public static final int capture = 2131034564;
    public static final int com_facebook_activity_layout = 2131034576;
    public static final int com_facebook_device_auth_dialog_fragment = 2131034577;
    public static final int com_facebook_login_fragment = 2131034578;
    public static final int com_facebook_smart_device_dialog_fragment = 2131034579;
    public static final int com_facebook_tooltip_bubble = 2131034580;
    public static final int control = 2131034583;
    public static final int crop_image_layout = 2131034584;
    public static final int cropimage = 2131034585;
    public static final int cube_ptr_classic_default_header = 2131034586;
    public static final int cube_ptr_simple_loading = 2131034587;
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
    public static final int draw_img_pen_select_view = 2131034607;
    public static final int fullscreen_video_view = 2131034610;
    public static final int input_method_extract_view = 2131034615;
    /**
     * Returned by BBMapLocationDetailCompatView._getContentViewId. That layout needs a
     * LinearLayout with id LocationServiceViewIds.container, because onViewInit casts that view
     * and adds its WebView to it.
     */
    public static final int location_detail_compat_view = 2131034641;
    /**
     * Returned by BBMapLocationDetailView._getContentViewId. Its onViewInit finds a
     * SupportMapFragment under LocationServiceViewIds.mapView through the activity's fragment
     * manager and casts it without a check.
     */
    public static final int location_detail_view = 2131034642;
    /**
     * The six location_ layouts use the values 2131034641 to 2131034646 with no gaps: the detail
     * layouts come first and the selection layouts after.
     */
    public static final int location_detail_view_china = 2131034643;
    /**
     * Returned by BBMapLocationSelectCompatView._getContentViewId. That view finds a ListView with
     * id LocationServiceViewIds.list_address_result here and inserts its map WebView at index 0 of
     * the list's parent, which it casts to LinearLayout.
     */
    public static final int location_selection_compat_view = 2131034644;
    public static final int location_selection_view = 2131034645;
    public static final int location_selection_view_china = 2131034646;
    public static final int messenger_button_send_blue_large = 2131034648;
    public static final int messenger_button_send_blue_round = 2131034649;
    public static final int messenger_button_send_blue_small = 2131034650;
    public static final int messenger_button_send_white_large = 2131034651;
    public static final int messenger_button_send_white_round = 2131034652;
    public static final int messenger_button_send_white_small = 2131034653;
    public static final int nearby_location_item = 2131034667;
    /**
     * The notification_ entries span 2131034668 to 2131034682 with no gaps: 15 names for 15
     * values.
     */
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
    public static final int operation_view = 2131034684;
    public static final int plugin_activity = 2131034690;
    public static final int popup_horizontal_menu_item_view = 2131034692;
    public static final int ptr_header = 2131034694;
    public static final int pull_to_refresh_header_horizontal = 2131034695;
    public static final int pull_to_refresh_header_vertical = 2131034696;
    public static final int select_dialog_item_material = 2131034700;
    public static final int select_dialog_multichoice_material = 2131034701;
    public static final int select_dialog_singlechoice_material = 2131034702;
    public static final int support_simple_spinner_dropdown_item = 2131034705;
    /**
     * The last and largest value, 2131034721, is 609 above the first, 2131034112. The table has
     * 159 entries, so most numbers in that span have no name here.
     */
    public static final int voicenote_record_view = 2131034721;
}
