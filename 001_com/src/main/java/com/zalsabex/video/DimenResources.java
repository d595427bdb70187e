/*
 * Holds a flat table of named int constants that other code reads by field name instead of writing
 * the numbers inline. No method here reads or combines them, and the class keeps no state beyond
 * these final values, so no call order applies. Most fields get a constant initializer, which Java
 * treats as a compile-time constant and copies into each class that reads it. Eleven fields are
 * instead assigned in the static block at the end and are read from this class at run time. Every
 * value shown lies between 2131427328 and 2131427713, but field order follows the names, not the
 * numbers.
 */
package com.zalsabex.video;

/**
 * Declared final so no subclass can add or shadow names here; with no constructor written, Java
 * supplies a public no-argument one, though every member is static and reads need no instance.
 */
public final class DimenResources {
	/**
	 * Adjacent names do not imply adjacent values: this field is 2131427342 and the next is
	 * 2131427343, yet abc_action_bar_default_height_material, two fields down, drops to
	 * 2131427331.
	 */
	public static final int abc_action_bar_content_inset_material = 2131427342;

	public static final int abc_action_bar_content_inset_with_nav = 2131427343;

	public static final int abc_action_bar_default_height_material = 2131427331;

	public static final int abc_action_bar_default_padding_end_material = 2131427344;

	public static final int abc_action_bar_default_padding_start_material = 2131427345;

	/**
	 * From here values mostly climb by one in name order (2131427360, 2131427361, 2131427362,
	 * 2131427363), but names holding values from the low run are mixed in, such as
	 * abc_action_bar_progress_bar_size at 2131427332 right after this run.
	 */
	public static final int abc_action_bar_elevation_material = 2131427360;

	public static final int abc_action_bar_icon_vertical_padding_material = 2131427361;

	public static final int abc_action_bar_overflow_padding_end_material = 2131427362;

	public static final int abc_action_bar_overflow_padding_start_material = 2131427363;

	public static final int abc_action_bar_progress_bar_size = 2131427332;

	public static final int abc_action_bar_stacked_max_height = 2131427364;

	public static final int abc_action_bar_stacked_tab_max_width = 2131427365;

	public static final int abc_action_bar_subtitle_bottom_margin_material = 2131427366;

	public static final int abc_action_bar_subtitle_top_margin_material = 2131427367;

	public static final int abc_action_button_min_height_material = 2131427368;

	public static final int abc_action_button_min_width_material = 2131427369;

	public static final int abc_action_button_min_width_overflow_material = 2131427370;

	/**
	 * At 2131427328 this is the smallest value in the class; values from here up to 2131427359 are
	 * spread across the alphabet rather than gathered in one stretch of fields.
	 */
	public static final int abc_alert_dialog_button_bar_height = 2131427328;

	public static final int abc_alert_dialog_button_dimen = 2131427371;

	public static final int abc_button_inset_horizontal_material = 2131427372;

	public static final int abc_button_inset_vertical_material = 2131427373;

	public static final int abc_button_padding_horizontal_material = 2131427374;

	public static final int abc_button_padding_vertical_material = 2131427375;

	public static final int abc_cascading_menus_min_smallest_width = 2131427376;

	public static final int abc_config_prefDialogWidth = 2131427335;

	public static final int abc_control_corner_material = 2131427377;

	public static final int abc_control_inset_material = 2131427378;

	public static final int abc_control_padding_material = 2131427379;

	/**
	 * The four abc_dialog_fixed_* fields take 2131427336 through 2131427339 in a row, and the two
	 * abc_dialog_min_width_* fields continue with 2131427340 and 2131427341, so these six form one
	 * unbroken run inside the low range.
	 */
	public static final int abc_dialog_fixed_height_major = 2131427336;

	public static final int abc_dialog_fixed_height_minor = 2131427337;

	public static final int abc_dialog_fixed_width_major = 2131427338;

	public static final int abc_dialog_fixed_width_minor = 2131427339;

	public static final int abc_dialog_list_padding_bottom_no_buttons = 2131427380;

	public static final int abc_dialog_list_padding_top_no_title = 2131427381;

	public static final int abc_dialog_min_width_major = 2131427340;

	public static final int abc_dialog_min_width_minor = 2131427341;

	public static final int abc_dialog_padding_material = 2131427382;

	public static final int abc_dialog_padding_top_material = 2131427383;

	public static final int abc_dialog_title_divider_material = 2131427384;

	public static final int abc_disabled_alpha_material_dark = 2131427385;

	public static final int abc_disabled_alpha_material_light = 2131427386;

	public static final int abc_dropdownitem_icon_width = 2131427387;

	public static final int abc_dropdownitem_text_padding_left = 2131427388;

	public static final int abc_dropdownitem_text_padding_right = 2131427389;

	public static final int abc_edit_text_inset_bottom_material = 2131427390;

	public static final int abc_edit_text_inset_horizontal_material = 2131427391;

	public static final int abc_edit_text_inset_top_material = 2131427392;

	public static final int abc_floating_window_z = 2131427393;

	public static final int abc_list_item_padding_horizontal_material = 2131427394;

	public static final int abc_panel_menu_list_width = 2131427395;

	public static final int abc_progress_bar_height_material = 2131427396;

	public static final int abc_search_view_preferred_height = 2131427397;

	public static final int abc_search_view_preferred_width = 2131427398;

	public static final int abc_seekbar_track_background_height_material = 2131427399;

	public static final int abc_seekbar_track_progress_height_material = 2131427400;

	public static final int abc_select_dialog_padding_start_material = 2131427401;

	/**
	 * Takes 2131427355 from the low range, although its neighbours in name order hold 2131427401
	 * and 2131427402, another case where position in the class says nothing about the value.
	 */
	public static final int abc_switch_padding = 2131427355;

	public static final int abc_text_size_body_1_material = 2131427402;

	public static final int abc_text_size_body_2_material = 2131427403;

	public static final int abc_text_size_button_material = 2131427404;

	public static final int abc_text_size_caption_material = 2131427405;

	public static final int abc_text_size_display_1_material = 2131427406;

	public static final int abc_text_size_display_2_material = 2131427407;

	public static final int abc_text_size_display_3_material = 2131427408;

	public static final int abc_text_size_display_4_material = 2131427409;

	public static final int abc_text_size_headline_material = 2131427410;

	public static final int abc_text_size_large_material = 2131427411;

	public static final int abc_text_size_medium_material = 2131427412;

	public static final int abc_text_size_menu_header_material = 2131427413;

	public static final int abc_text_size_menu_material = 2131427414;

	public static final int abc_text_size_small_material = 2131427415;

	public static final int abc_text_size_subhead_material = 2131427416;

	/**
	 * The two *_material_toolbar text sizes hold 2131427333 and 2131427334, while
	 * abc_text_size_title_material between them holds 2131427417, so the toolbar names are not a
	 * fixed offset from their plain counterparts.
	 */
	public static final int abc_text_size_subtitle_material_toolbar = 2131427333;

	public static final int abc_text_size_title_material = 2131427417;

	public static final int abc_text_size_title_material_toolbar = 2131427334;

	/**
	 * activity_horizontal_margin is 2131427359 but activity_vertical_margin is 2131427419, a gap
	 * of 60, so code must look up each name itself instead of adding a fixed step to one value to
	 * reach the other.
	 */
	public static final int activity_horizontal_margin = 2131427359;

	public static final int activity_title_margin_left = 2131427418;

	public static final int activity_vertical_margin = 2131427419;

	public static final int back_button_size = 2131427420;

	public static final int banner_quantity_size = 2131427421;

	public static final int bb_actionbar_height = 2131427422;

	public static final int bt_tab_line_width = 2131427423;

	public static final int button_radius = 2131427424;

	public static final int cardview_compat_inset_shadow = 2131427425;

	public static final int cardview_default_elevation = 2131427426;

	public static final int cardview_default_radius = 2131427427;

	public static final int channel_item_ccu_size = 2131427428;

	public static final int channel_item_channel_name_size = 2131427429;

	public static final int channel_item_dj_name_size = 2131427430;

	public static final int channel_item_height = 2131427431;

	public static final int channel_item_padding = 2131427432;

	public static final int chat_item_padding = 2131427433;

	public static final int chat_message_layout_margin = 2131427434;

	public static final int chat_message_mobile_layout_margin = 2131427435;

	public static final int chat_message_size = 2131427436;

	public static final int chat_username_size = 2131427437;

	/**
	 * The sixteen com_facebook_* fields take the consecutive values 2131427438 through 2131427453
	 * in name order, one of the longest unbroken runs in the class.
	 */
	public static final int com_facebook_auth_dialog_corner_radius = 2131427438;

	public static final int com_facebook_auth_dialog_corner_radius_oversized = 2131427439;

	public static final int com_facebook_button_corner_radius = 2131427440;

	public static final int com_facebook_button_login_corner_radius = 2131427441;

	public static final int com_facebook_likeboxcountview_border_radius = 2131427442;

	public static final int com_facebook_likeboxcountview_border_width = 2131427443;

	public static final int com_facebook_likeboxcountview_caret_height = 2131427444;

	public static final int com_facebook_likeboxcountview_caret_width = 2131427445;

	public static final int com_facebook_likeboxcountview_text_padding = 2131427446;

	public static final int com_facebook_likeboxcountview_text_size = 2131427447;

	public static final int com_facebook_likeview_edge_padding = 2131427448;

	public static final int com_facebook_likeview_internal_padding = 2131427449;

	public static final int com_facebook_likeview_text_size = 2131427450;

	public static final int com_facebook_profilepictureview_preset_size_large = 2131427451;

	public static final int com_facebook_profilepictureview_preset_size_normal = 2131427452;

	public static final int com_facebook_profilepictureview_preset_size_small = 2131427453;

	/**
	 * Values jump from 2131427453 on the field above to 2131427458 here; no field in this class
	 * holds the four numbers between, so stepping by one from a known value can land on a number
	 * that no name here defines.
	 */
	public static final int compat_button_inset_horizontal_material = 2131427458;

	public static final int compat_button_inset_vertical_material = 2131427459;

	public static final int compat_button_padding_horizontal_material = 2131427460;

	public static final int compat_button_padding_vertical_material = 2131427461;

	public static final int compat_control_corner_material = 2131427462;

	public static final int confirm_avatar_size = 2131427463;

	public static final int confirm_divider_height = 2131427464;

	public static final int cover_button_height = 2131427465;

	public static final int cover_layout_height = 2131427466;

	/**
	 * A blank final: it has no initializer here and gets 2131427467 in the static block, so it is
	 * not a constant variable, cannot serve as a switch case label, and each read goes through
	 * this class and triggers its initialization on first use.
	 */
	public static final int cover_preview_height;

	/**
	 * Also a blank final, given 2131427468 in the static block, which places it between
	 * cover_preview_height and cover_selector_height (2131427469) in value as well as in name.
	 */
	public static final int cover_preview_width;

	public static final int cover_selector_height = 2131427469;

	public static final int cover_selector_stroke_width = 2131427470;

	public static final int cover_selector_width = 2131427471;

	public static final int cursor_width = 2131427472;

	public static final int custom_keyboard_button_height = 2131427473;

	public static final int custom_keyboard_button_padding = 2131427474;

	/**
	 * The sixteen default_* fields take consecutive values from 2131427475 through 2131427490 in
	 * name order, so within this group position and value do line up.
	 */
	public static final int default_background_stroke_width = 2131427475;

	public static final int default_circle_indicator_radius = 2131427476;

	public static final int default_circle_indicator_stroke_width = 2131427477;

	public static final int default_line_indicator_gap_width = 2131427478;

	public static final int default_line_indicator_line_width = 2131427479;

	public static final int default_line_indicator_stroke_width = 2131427480;

	public static final int default_outline_padding = 2131427481;

	public static final int default_stroke_width = 2131427482;

	public static final int default_title_indicator_clip_padding = 2131427483;

	public static final int default_title_indicator_footer_indicator_height = 2131427484;

	public static final int default_title_indicator_footer_indicator_underline_padding = 2131427485;

	public static final int default_title_indicator_footer_line_height = 2131427486;

	public static final int default_title_indicator_footer_padding = 2131427487;

	public static final int default_title_indicator_text_size = 2131427488;

	public static final int default_title_indicator_title_padding = 2131427489;

	public static final int default_title_indicator_top_padding = 2131427490;

	public static final int design_appbar_elevation = 2131427491;

	public static final int design_bottom_navigation_active_item_max_width = 2131427492;

	public static final int design_bottom_navigation_active_text_size = 2131427493;

	public static final int design_bottom_navigation_elevation = 2131427494;

	public static final int design_bottom_navigation_height = 2131427495;

	public static final int design_bottom_navigation_item_max_width = 2131427496;

	public static final int design_bottom_navigation_item_min_width = 2131427497;

	public static final int design_bottom_navigation_margin = 2131427498;

	public static final int design_bottom_navigation_shadow_height = 2131427499;

	public static final int design_bottom_navigation_text_size = 2131427500;

	public static final int design_bottom_sheet_modal_elevation = 2131427501;

	public static final int design_bottom_sheet_peek_height_min = 2131427502;

	public static final int design_fab_border_width = 2131427503;

	public static final int design_fab_elevation = 2131427504;

	public static final int design_fab_image_size = 2131427505;

	public static final int design_fab_size_mini = 2131427506;

	public static final int design_fab_size_normal = 2131427507;

	public static final int design_fab_translation_z_pressed = 2131427508;

	public static final int design_navigation_elevation = 2131427509;

	public static final int design_navigation_icon_padding = 2131427510;

	public static final int design_navigation_icon_size = 2131427511;

	/**
	 * Holds 2131427346 from the low range while its neighbours hold 2131427511 and 2131427512; the
	 * same mixing recurs through the design_snackbar_* and design_tab_* fields below.
	 */
	public static final int design_navigation_max_width = 2131427346;

	public static final int design_navigation_padding_bottom = 2131427512;

	public static final int design_navigation_separator_vertical_padding = 2131427513;

	/**
	 * The design_snackbar_* fields split between two ranges: action_inline_max_width,
	 * background_corner_radius, extra_spacing_horizontal, max_width, min_width and
	 * padding_vertical_2lines use 2131427347 to 2131427352, while elevation, the two plain
	 * paddings and text_size use 2131427514 to 2131427517.
	 */
	public static final int design_snackbar_action_inline_max_width = 2131427347;

	public static final int design_snackbar_background_corner_radius = 2131427348;

	public static final int design_snackbar_elevation = 2131427514;

	public static final int design_snackbar_extra_spacing_horizontal = 2131427349;

	public static final int design_snackbar_max_width = 2131427350;

	public static final int design_snackbar_min_width = 2131427351;

	public static final int design_snackbar_padding_horizontal = 2131427515;

	public static final int design_snackbar_padding_vertical = 2131427516;

	public static final int design_snackbar_padding_vertical_2lines = 2131427352;

	public static final int design_snackbar_text_size = 2131427517;

	public static final int design_tab_max_width = 2131427518;

	public static final int design_tab_scrollable_min_width = 2131427353;

	public static final int design_tab_text_size = 2131427519;

	public static final int design_tab_text_size_2line = 2131427520;

	/**
	 * Differs from abc_disabled_alpha_material_dark (2131427385) only by the prefix, yet holds
	 * 2131427521, so the prefix is part of the identity and the two names are not interchangeable.
	 */
	public static final int disabled_alpha_material_dark = 2131427521;

	public static final int disabled_alpha_material_light = 2131427522;

	public static final int dj_effect_close_height = 2131427523;

	public static final int dj_effect_close_width = 2131427524;

	public static final int dj_gift_image_height = 2131427525;

	public static final int dj_menu_text_size = 2131427526;

	public static final int dj_music_caption_size = 2131427527;

	public static final int dj_notification_button = 2131427528;

	public static final int dj_notification_height = 2131427529;

	public static final int dj_notification_label = 2131427530;

	public static final int dj_notification_message = 2131427531;

	public static final int dj_notification_width = 2131427532;

	public static final int dj_profile_button_height = 2131427533;

	public static final int dj_profile_margin = 2131427534;

	public static final int dj_profile_top_fan_size = 2131427535;

	public static final int dj_song_caption_size = 2131427536;

	public static final int dj_song_control_duration_size = 2131427537;

	public static final int dj_sound_effect_height = 2131427538;

	public static final int dj_stream_avatar_height = 2131427539;

	public static final int dj_stream_avatar_width = 2131427540;

	public static final int effect_item_min_width = 2131427541;

	public static final int effect_name_size = 2131427542;

	/**
	 * end_stream_avatar_margin_top and end_stream_button_margin_top take 2131427329 and
	 * 2131427330, just above the smallest value in the class, while the fields around them hold
	 * 2131427542 and 2131427544.
	 */
	public static final int end_stream_avatar_margin_top = 2131427329;

	public static final int end_stream_button_margin_top = 2131427330;

	/**
	 * Holds 2131427544 while effect_name_size two fields up holds 2131427542; no field here takes
	 * 2131427543.
	 */
	public static final int fab_margin = 2131427544;

	public static final int fastscroll_default_thickness = 2131427545;

	public static final int fastscroll_margin = 2131427546;

	public static final int fastscroll_minimum_range = 2131427547;

	public static final int featured_icon_margin_left = 2131427548;

	public static final int featured_icon_margin_right = 2131427549;

	public static final int featured_item_ccu_size = 2131427550;

	public static final int featured_item_height = 2131427551;

	public static final int featured_item_icon_size = 2131427552;

	public static final int featured_item_text_size = 2131427553;

	public static final int flip_info_drawable_padding = 2131427554;

	/**
	 * Holds 2131427556 and follow_number_size holds 2131427558; as with 2131427555 before this
	 * field, 2131427557 is held by no field here, so these values cannot be reached by counting
	 * from a neighbour.
	 */
	public static final int follow_button_width = 2131427556;

	public static final int follow_number_size = 2131427558;

	public static final int follow_text_size = 2131427559;

	public static final int followed_number_size = 2131427560;

	public static final int followed_text_size = 2131427561;

	public static final int gift_banner_margin_bottom = 2131427562;

	public static final int gift_banner_margin_bottom_popup = 2131427563;

	public static final int gift_combo_height = 2131427564;

	public static final int gift_combo_width = 2131427565;

	public static final int gift_index_margin = 2131427566;

	public static final int gift_index_max_width = 2131427567;

	public static final int gift_item_height = 2131427568;

	public static final int gift_list_item_width = 2131427569;

	public static final int gift_page_item_height = 2131427570;

	public static final int gift_page_item_width = 2131427571;

	public static final int gift_sent_label_margin = 2131427572;

	public static final int gift_sent_label_max_width = 2131427573;

	public static final int gift_spender_level_radius = 2131427574;

	public static final int gift_username_margin = 2131427575;

	public static final int gift_username_size = 2131427576;

	public static final int guest_avatar_left_margin = 2131427577;

	public static final int guest_search_margin = 2131427578;

	public static final int half_padding = 2131427579;

	public static final int header_footer_left_right_padding = 2131427580;

	public static final int header_footer_top_bottom_padding = 2131427581;

	public static final int highlight_alpha_material_colored = 2131427582;

	public static final int highlight_alpha_material_dark = 2131427583;

	public static final int highlight_alpha_material_light = 2131427584;

	public static final int hint_alpha_material_dark = 2131427585;

	public static final int hint_alpha_material_light = 2131427586;

	public static final int hint_pressed_alpha_material_dark = 2131427587;

	public static final int hint_pressed_alpha_material_light = 2131427588;

	public static final int indicator_corner_radius = 2131427589;

	public static final int indicator_internal_padding = 2131427590;

	public static final int indicator_right_padding = 2131427591;

	public static final int input_radius = 2131427592;

	public static final int item_touch_helper_max_drag_scroll_per_frame = 2131427593;

	public static final int item_touch_helper_swipe_escape_max_velocity = 2131427594;

	public static final int item_touch_helper_swipe_escape_velocity = 2131427595;

	public static final int live_show_fragment_horizontal_margin = 2131427596;

	public static final int load_thumb_in_chat_height = 2131427597;

	public static final int load_thumb_in_chat_width = 2131427598;

	public static final int login_button_height = 2131427599;

	public static final int login_floating_text_size = 2131427600;

	public static final int login_text_height = 2131427601;

	public static final int login_text_input_size = 2131427602;

	/**
	 * The m_text_size_* names resemble the abc_text_size_* ones but hold different values, for
	 * example 2131427603 here against 2131427405 for abc_text_size_caption_material.
	 */
	public static final int m_text_size_caption_material = 2131427603;

	public static final int m_text_size_large_material = 2131427604;

	public static final int m_text_size_small_material = 2131427605;

	public static final int menu_button_height = 2131427606;

	public static final int menu_item_height = 2131427607;

	public static final int mobile_message_bottom_margin = 2131427608;

	public static final int mobile_message_side_margin = 2131427609;

	public static final int mobile_stream_action_button_height = 2131427610;

	public static final int mobile_stream_action_button_width = 2131427611;

	public static final int mobile_stream_gift_profile_size = 2131427612;

	public static final int mobile_stream_info_max_width = 2131427613;

	public static final int mobile_stream_online_profile_size = 2131427614;

	public static final int mobile_stream_online_wrapper_size = 2131427615;

	public static final int mobile_stream_profile_size = 2131427616;

	/**
	 * The music_item_progress_*, music_max_short_list_height and music_volume_height fields are
	 * blank finals filled in the static block with 2131427617, 2131427618, 2131427619 and
	 * 2131427623, so none of them is a compile-time constant.
	 */
	public static final int music_item_progress_height;

	public static final int music_item_progress_vertical_padding;

	public static final int music_max_short_list_height;

	/**
	 * A constant-initialized field at 2131427620 sits directly after the block-assigned
	 * 2131427619, so both kinds of field share one value sequence and the value alone does not
	 * show which kind a field is.
	 */
	public static final int music_popup_margin_left = 2131427620;

	public static final int music_slider_line_height = 2131427621;

	public static final int music_slider_mark_width = 2131427622;

	public static final int music_volume_height;

	/**
	 * Holds 2131427624 and the next field holds 2131427626; no field here takes 2131427625.
	 */
	public static final int my_videos_margin = 2131427624;

	public static final int notification_action_icon_size = 2131427626;

	public static final int notification_action_text_size = 2131427627;

	public static final int notification_big_circle_margin = 2131427628;

	/**
	 * The notification_* fields also mix ranges: content_margin_start, main_column_padding_top,
	 * media_narrow_margin and right_side_padding_top hold 2131427356, 2131427357, 2131427358 and
	 * 2131427354, while the rest run from 2131427626 upward.
	 */
	public static final int notification_content_margin_start = 2131427356;

	public static final int notification_large_icon_height = 2131427629;

	public static final int notification_large_icon_width = 2131427630;

	public static final int notification_main_column_padding_top = 2131427357;

	public static final int notification_media_narrow_margin = 2131427358;

	public static final int notification_right_icon_size = 2131427631;

	public static final int notification_right_side_padding_top = 2131427354;

	public static final int notification_small_icon_background_padding = 2131427632;

	public static final int notification_small_icon_size_as_large = 2131427633;

	public static final int notification_subtext_size = 2131427634;

	public static final int notification_top_pad = 2131427635;

	public static final int notification_top_pad_large_text = 2131427636;

	public static final int overlay_button_margin_right = 2131427637;

	public static final int overlay_button_margin_space = 2131427638;

	public static final int overlay_button_size = 2131427639;

	public static final int pick_bg_radius = 2131427640;

	public static final int profile_picture_size = 2131427641;

	public static final int profile_text_drawable_padding = 2131427642;

	public static final int reload_reminder_margin_top = 2131427643;

	public static final int reminder_margin = 2131427644;

	public static final int room_chat_right_margin = 2131427645;

	public static final int room_user_list_avatar_size = 2131427646;

	public static final int search_result_icon_size = 2131427647;

	public static final int send_gift_button_radius = 2131427648;

	public static final int send_message_content_height = 2131427649;

	public static final int send_message_layout_height = 2131427650;

	public static final int short_music_item_margin_vertical = 2131427651;

	public static final int sign_up_margin_left_right = 2131427652;

	public static final int sign_up_margin_top_bottom = 2131427653;

	/**
	 * Another blank final, set to 2131427654 in the static block, which lands between
	 * sign_up_margin_top_bottom (2131427653) and small_area_height (2131427655).
	 */
	public static final int slider_line_margin_horizontal;

	public static final int small_area_height = 2131427655;

	public static final int small_area_margin_bottom = 2131427656;

	public static final int small_area_margin_top = 2131427657;

	public static final int small_area_marginbetween = 2131427658;

	public static final int small_area_marginright = 2131427659;

	public static final int small_area_width = 2131427660;

	public static final int special_banner_height = 2131427661;

	public static final int special_banner_width = 2131427662;

	public static final int spender_banner_icon_height = 2131427663;

	public static final int standard_padding = 2131427664;

	public static final int tab_layout_height = 2131427665;

	public static final int tab_layout_icon_size = 2131427666;

	public static final int tab_row_layout_height = 2131427667;

	public static final int thumb_height = 2131427668;

	public static final int time_font_style_size = 2131427669;

	public static final int tip_message_margin_top = 2131427670;

	public static final int tip_message_rounded_radius = 2131427671;

	public static final int tip_message_size = 2131427672;

	public static final int tip_message_system_size = 2131427673;

	public static final int toolbar_height = 2131427674;

	public static final int tooltip_corner_radius = 2131427675;

	public static final int tooltip_horizontal_padding = 2131427676;

	public static final int tooltip_margin = 2131427677;

	public static final int tooltip_precise_anchor_extra_offset = 2131427678;

	public static final int tooltip_precise_anchor_threshold = 2131427679;

	public static final int tooltip_vertical_padding = 2131427680;

	public static final int tooltip_y_offset_non_touch = 2131427681;

	public static final int tooltip_y_offset_touch = 2131427682;

	/**
	 * The four trimmer_dragger_* and trimmer_list_height fields are blank finals assigned
	 * 2131427683 through 2131427686 in the static block; reading any of them for the first time
	 * runs that block.
	 */
	public static final int trimmer_dragger_margin_bottom;

	public static final int trimmer_dragger_middle_height;

	public static final int trimmer_dragger_padding;

	public static final int trimmer_list_height;

	/**
	 * Unlike the four trimmer fields above, this one has a constant initializer (2131427687), so
	 * its value is copied into reading classes at compile time and changing it needs those classes
	 * rebuilt.
	 */
	public static final int trimmer_list_margin_bottom = 2131427687;

	public static final int trimmer_list_margin_horizontal = 2131427688;

	public static final int true_battle_layout_width = 2131427689;

	public static final int true_battle_rank_width = 2131427690;

	public static final int true_battle_slider_width = 2131427691;

	public static final int underline_height = 2131427692;

	public static final int underline_width = 2131427693;

	public static final int user_avatar_left_margin = 2131427694;

	public static final int user_avatar_size = 2131427695;

	/**
	 * Holds 2131427696 and video_progress_margin holds 2131427701; no field in this class takes
	 * 2131427697 through 2131427700.
	 */
	public static final int user_cell_height = 2131427696;

	public static final int video_progress_margin = 2131427701;

	public static final int video_small_view_height = 2131427702;

	/**
	 * The offsetX and offsetY names keep their mixed case as written and hold the consecutive
	 * values 2131427703 and 2131427704.
	 */
	public static final int video_small_view_offsetX = 2131427703;

	public static final int video_small_view_offsetY = 2131427704;

	public static final int video_small_view_width = 2131427705;

	public static final int vs_circle_size = 2131427707;

	public static final int vs_gift_margin = 2131427708;

	public static final int vs_gift_size = 2131427709;

	public static final int vs_layout_height = 2131427710;

	public static final int vs_layout_width = 2131427711;

	public static final int vs_progress_height = 2131427712;

	/**
	 * At 2131427713 this is the largest value in the class, 16055934 below Integer.MAX_VALUE;
	 * adding any two of these values overflows int, for example 2131427713 + 2131427328 =
	 * 4262855041, which wraps to a negative number.
	 */
	public static final int vs_winner_size = 2131427713;

	static {
		// Each blank final above must be assigned exactly once before this block ends, or the
		// class fails to compile; the statements are independent, so their order here does not
		// matter.
		cover_preview_height = 2131427467;
		cover_preview_width = 2131427468;
		music_item_progress_height = 2131427617;
		music_item_progress_vertical_padding = 2131427618;
		music_max_short_list_height = 2131427619;
		music_volume_height = 2131427623;
		slider_line_margin_horizontal = 2131427654;
		trimmer_dragger_margin_bottom = 2131427683;
		trimmer_dragger_middle_height = 2131427684;
		trimmer_dragger_padding = 2131427685;
		// Gets 2131427686, one below trimmer_list_margin_bottom's constant 2131427687, which keeps
		// the trimmer_* names in ascending value order across both kinds of field.
		trimmer_list_height = 2131427686;
	}

}
