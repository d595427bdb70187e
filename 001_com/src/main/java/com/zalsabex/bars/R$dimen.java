/*
 * Holds Android resource identifiers for dimension values, one public static final int per named
 * dimen, so code can refer to a size by id instead of hard-coding pixels. The ints are ids, not
 * measurements. The size itself is looked up at run time with Resources.getDimension,
 * getDimensionPixelSize or getDimensionPixelOffset, which apply the running screen's density and,
 * for sp values, the font scale. Every id here starts with 0x7f0b, so only the low 16 bits tell
 * entries apart. The class keeps no state and needs no call order; it only supplies constants.
 */
package com.zalsabex.bars;

/**
 * The class is final and holds only constants. Each field is a compile-time constant that javac
 * copies into every class that reads it, so a changed id here reaches those callers only once they
 * are compiled again as well.
 */
public final class R$dimen {
  /**
   * Read by the Android resource id layout 0xPPTTEEEE, 0x7f0b000e is package 0x7f, type 0x0b and
   * entry 0x000e, which is 14 in decimal. Treat the whole int as an opaque key to pass to
   * Resources or compare with ==, not as a number to add to or order.
   */
  public static final int abc_action_bar_content_inset_material = 0x7f0b000e;
  public static final int abc_action_bar_content_inset_with_nav = 0x7f0b000f;
  /**
   * Entry numbers do not follow the field order: this third field holds entry 3, while the first
   * holds 14 and the second 15. One id therefore cannot be worked out from a neighbouring field's
   * id.
   */
  public static final int abc_action_bar_default_height_material = 0x7f0b0003;
  public static final int abc_action_bar_default_padding_end_material = 0x7f0b0010;
  public static final int abc_action_bar_default_padding_start_material = 0x7f0b0011;
  public static final int abc_action_bar_elevation_material = 0x7f0b0020;
  public static final int abc_action_bar_icon_vertical_padding_material = 0x7f0b0021;
  public static final int abc_action_bar_overflow_padding_end_material = 0x7f0b0022;
  public static final int abc_action_bar_overflow_padding_start_material = 0x7f0b0023;
  public static final int abc_action_bar_progress_bar_size = 0x7f0b0004;
  public static final int abc_action_bar_stacked_max_height = 0x7f0b0024;
  public static final int abc_action_bar_stacked_tab_max_width = 0x7f0b0025;
  public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f0b0026;
  public static final int abc_action_bar_subtitle_top_margin_material = 0x7f0b0027;
  public static final int abc_action_button_min_height_material = 0x7f0b0028;
  public static final int abc_action_button_min_width_material = 0x7f0b0029;
  public static final int abc_action_button_min_width_overflow_material = 0x7f0b002a;
  /**
   * This field carries entry 0x0000 of the dimen type, yet its full id 0x7f0b0000 is nonzero
   * because the package and type bytes stay set. Only the full int identifies the resource.
   */
  public static final int abc_alert_dialog_button_bar_height = 0x7f0b0000;
  public static final int abc_alert_dialog_button_dimen = 0x7f0b002b;
  public static final int abc_button_inset_horizontal_material = 0x7f0b002c;
  public static final int abc_button_inset_vertical_material = 0x7f0b002d;
  public static final int abc_button_padding_horizontal_material = 0x7f0b002e;
  public static final int abc_button_padding_vertical_material = 0x7f0b002f;
  public static final int abc_cascading_menus_min_smallest_width = 0x7f0b0030;
  /**
   * Reading an id from this class throws Resources.NotFoundException when the running package has
   * no value under it. That happens, for example, when a caller still holds an old inlined id
   * after the resource was removed and only part of the code was compiled again.
   */
  public static final int abc_config_prefDialogWidth = 0x7f0b0007;
  public static final int abc_control_corner_material = 0x7f0b0031;
  public static final int abc_control_inset_material = 0x7f0b0032;
  public static final int abc_control_padding_material = 0x7f0b0033;
  public static final int abc_dialog_fixed_height_major = 0x7f0b0008;
  public static final int abc_dialog_fixed_height_minor = 0x7f0b0009;
  public static final int abc_dialog_fixed_width_major = 0x7f0b000a;
  public static final int abc_dialog_fixed_width_minor = 0x7f0b000b;
  public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f0b0034;
  public static final int abc_dialog_list_padding_top_no_title = 0x7f0b0035;
  public static final int abc_dialog_min_width_major = 0x7f0b000c;
  public static final int abc_dialog_min_width_minor = 0x7f0b000d;
  public static final int abc_dialog_padding_material = 0x7f0b0036;
  public static final int abc_dialog_padding_top_material = 0x7f0b0037;
  public static final int abc_dialog_title_divider_material = 0x7f0b0038;
  /**
   * Whatever its name suggests, every id here must be read through the dimen calls of Resources.
   * Handing one to getInteger, which expects an integer-type entry, throws
   * Resources.NotFoundException.
   */
  public static final int abc_disabled_alpha_material_dark = 0x7f0b0039;
  public static final int abc_disabled_alpha_material_light = 0x7f0b003a;
  public static final int abc_dropdownitem_icon_width = 0x7f0b003b;
  public static final int abc_dropdownitem_text_padding_left = 0x7f0b003c;
  public static final int abc_dropdownitem_text_padding_right = 0x7f0b003d;
  public static final int abc_edit_text_inset_bottom_material = 0x7f0b003e;
  public static final int abc_edit_text_inset_horizontal_material = 0x7f0b003f;
  public static final int abc_edit_text_inset_top_material = 0x7f0b0040;
  public static final int abc_floating_window_z = 0x7f0b0041;
  public static final int abc_list_item_padding_horizontal_material = 0x7f0b0042;
  public static final int abc_panel_menu_list_width = 0x7f0b0043;
  public static final int abc_progress_bar_height_material = 0x7f0b0044;
  public static final int abc_search_view_preferred_height = 0x7f0b0045;
  public static final int abc_search_view_preferred_width = 0x7f0b0046;
  public static final int abc_seekbar_track_background_height_material = 0x7f0b0047;
  public static final int abc_seekbar_track_progress_height_material = 0x7f0b0048;
  public static final int abc_select_dialog_padding_start_material = 0x7f0b0049;
  public static final int abc_switch_padding = 0x7f0b001b;
  /**
   * For the text-size ids, pass the result of getDimension to
   * TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, value). The one-argument setTextSize treats
   * its float as sp, so a pixel value that is already scaled would be scaled a second time and the
   * text drawn too large.
   */
  public static final int abc_text_size_body_1_material = 0x7f0b004a;
  public static final int abc_text_size_body_2_material = 0x7f0b004b;
  public static final int abc_text_size_button_material = 0x7f0b004c;
  public static final int abc_text_size_caption_material = 0x7f0b004d;
  public static final int abc_text_size_display_1_material = 0x7f0b004e;
  public static final int abc_text_size_display_2_material = 0x7f0b004f;
  public static final int abc_text_size_display_3_material = 0x7f0b0050;
  /**
   * Example of that double scaling: say a size held 20sp, on a screen of density 2.0 with font
   * scale 1.0. getDimension returns 40 px, and passing 40 to setTextSize(float) shows it as 40sp,
   * which becomes 80 px.
   */
  public static final int abc_text_size_display_4_material = 0x7f0b0051;
  public static final int abc_text_size_headline_material = 0x7f0b0052;
  public static final int abc_text_size_large_material = 0x7f0b0053;
  public static final int abc_text_size_medium_material = 0x7f0b0054;
  public static final int abc_text_size_menu_header_material = 0x7f0b0055;
  public static final int abc_text_size_menu_material = 0x7f0b0056;
  public static final int abc_text_size_small_material = 0x7f0b0057;
  public static final int abc_text_size_subhead_material = 0x7f0b0058;
  public static final int abc_text_size_subtitle_material_toolbar = 0x7f0b0005;
  public static final int abc_text_size_title_material = 0x7f0b0059;
  public static final int abc_text_size_title_material_toolbar = 0x7f0b0006;
  /**
   * getDimensionPixelOffset truncates the pixel value toward zero, while getDimensionPixelSize
   * rounds it and keeps any nonzero value at least 1 px. For a resolved 0.4 px the first returns 0
   * and the second 1; for 10.6 px they return 10 and 11.
   */
  public static final int activity_horizontal_margin = 0x7f0b001f;
  public static final int activity_title_margin_left = 0x7f0b005a;
  public static final int activity_vertical_margin = 0x7f0b005b;
  public static final int back_button_size = 0x7f0b005c;
  public static final int banner_quantity_size = 0x7f0b005d;
  public static final int bb_actionbar_height = 0x7f0b005e;
  public static final int bt_tab_line_width = 0x7f0b005f;
  /**
   * Corner radii and stroke widths go to Canvas and Paint calls that take floats, so getDimension
   * keeps their fractional pixels. Rounding them first with getDimensionPixelSize can shift a thin
   * outline by up to half a pixel.
   */
  public static final int button_radius = 0x7f0b0060;
  public static final int cardview_compat_inset_shadow = 0x7f0b0061;
  public static final int cardview_default_elevation = 0x7f0b0062;
  public static final int cardview_default_radius = 0x7f0b0063;
  public static final int channel_item_ccu_size = 0x7f0b0064;
  public static final int channel_item_channel_name_size = 0x7f0b0065;
  public static final int channel_item_dj_name_size = 0x7f0b0066;
  public static final int channel_item_height = 0x7f0b0067;
  public static final int channel_item_padding = 0x7f0b0068;
  public static final int chat_item_padding = 0x7f0b0069;
  public static final int chat_message_layout_margin = 0x7f0b006a;
  public static final int chat_message_mobile_layout_margin = 0x7f0b006b;
  public static final int chat_message_size = 0x7f0b006c;
  public static final int chat_username_size = 0x7f0b006d;
  public static final int com_facebook_auth_dialog_corner_radius = 0x7f0b006e;
  public static final int com_facebook_auth_dialog_corner_radius_oversized = 0x7f0b006f;
  public static final int com_facebook_button_corner_radius = 0x7f0b0070;
  public static final int com_facebook_button_login_corner_radius = 0x7f0b0071;
  public static final int com_facebook_likeboxcountview_border_radius = 0x7f0b0072;
  public static final int com_facebook_likeboxcountview_border_width = 0x7f0b0073;
  public static final int com_facebook_likeboxcountview_caret_height = 0x7f0b0074;
  public static final int com_facebook_likeboxcountview_caret_width = 0x7f0b0075;
  public static final int com_facebook_likeboxcountview_text_padding = 0x7f0b0076;
  public static final int com_facebook_likeboxcountview_text_size = 0x7f0b0077;
  public static final int com_facebook_likeview_edge_padding = 0x7f0b0078;
  public static final int com_facebook_likeview_internal_padding = 0x7f0b0079;
  public static final int com_facebook_likeview_text_size = 0x7f0b007a;
  /**
   * A dp-based dimen scales with screen density when read. If one held 50dp, getDimensionPixelSize
   * would return 50 on a density-1.0 screen and 150 on a 3.0 screen, so a pixel result must not be
   * cached across screens of different density.
   */
  public static final int com_facebook_profilepictureview_preset_size_large = 0x7f0b007b;
  public static final int com_facebook_profilepictureview_preset_size_normal = 0x7f0b007c;
  public static final int com_facebook_profilepictureview_preset_size_small = 0x7f0b007d;
  /**
   * The entry numbers jump from 0x007d on the line above to 0x0082 here, so entries are not
   * contiguous. Code must not loop over a numeric range of ids to visit each dimen.
   */
  public static final int compat_button_inset_horizontal_material = 0x7f0b0082;
  public static final int compat_button_inset_vertical_material = 0x7f0b0083;
  public static final int compat_button_padding_horizontal_material = 0x7f0b0084;
  public static final int compat_button_padding_vertical_material = 0x7f0b0085;
  public static final int compat_control_corner_material = 0x7f0b0086;
  public static final int confirm_avatar_size = 0x7f0b0087;
  public static final int confirm_divider_height = 0x7f0b0088;
  public static final int cover_button_height = 0x7f0b0089;
  public static final int cover_layout_height = 0x7f0b008a;
  public static final int cover_preview_height = 0x7f0b008b;
  public static final int cover_preview_width = 0x7f0b008c;
  public static final int cover_selector_height = 0x7f0b008d;
  public static final int cover_selector_stroke_width = 0x7f0b008e;
  public static final int cover_selector_width = 0x7f0b008f;
  public static final int cursor_width = 0x7f0b0090;
  public static final int custom_keyboard_button_height = 0x7f0b0091;
  public static final int custom_keyboard_button_padding = 0x7f0b0092;
  public static final int default_background_stroke_width = 0x7f0b0093;
  public static final int default_circle_indicator_radius = 0x7f0b0094;
  public static final int default_circle_indicator_stroke_width = 0x7f0b0095;
  public static final int default_line_indicator_gap_width = 0x7f0b0096;
  public static final int default_line_indicator_line_width = 0x7f0b0097;
  public static final int default_line_indicator_stroke_width = 0x7f0b0098;
  public static final int default_outline_padding = 0x7f0b0099;
  public static final int default_stroke_width = 0x7f0b009a;
  public static final int default_title_indicator_clip_padding = 0x7f0b009b;
  public static final int default_title_indicator_footer_indicator_height = 0x7f0b009c;
  public static final int default_title_indicator_footer_indicator_underline_padding = 0x7f0b009d;
  public static final int default_title_indicator_footer_line_height = 0x7f0b009e;
  public static final int default_title_indicator_footer_padding = 0x7f0b009f;
  public static final int default_title_indicator_text_size = 0x7f0b00a0;
  public static final int default_title_indicator_title_padding = 0x7f0b00a1;
  public static final int default_title_indicator_top_padding = 0x7f0b00a2;
  public static final int design_appbar_elevation = 0x7f0b00a3;
  public static final int design_bottom_navigation_active_item_max_width = 0x7f0b00a4;
  /**
   * getDimension on any id here returns a float pixel value, so converting it back to dp for
   * comparison means dividing by DisplayMetrics.density; 48 px on a density-3.0 screen is 16dp.
   */
  public static final int design_bottom_navigation_active_text_size = 0x7f0b00a5;
  public static final int design_bottom_navigation_elevation = 0x7f0b00a6;
  public static final int design_bottom_navigation_height = 0x7f0b00a7;
  public static final int design_bottom_navigation_item_max_width = 0x7f0b00a8;
  public static final int design_bottom_navigation_item_min_width = 0x7f0b00a9;
  public static final int design_bottom_navigation_margin = 0x7f0b00aa;
  public static final int design_bottom_navigation_shadow_height = 0x7f0b00ab;
  public static final int design_bottom_navigation_text_size = 0x7f0b00ac;
  public static final int design_bottom_sheet_modal_elevation = 0x7f0b00ad;
  public static final int design_bottom_sheet_peek_height_min = 0x7f0b00ae;
  public static final int design_fab_border_width = 0x7f0b00af;
  public static final int design_fab_elevation = 0x7f0b00b0;
  public static final int design_fab_image_size = 0x7f0b00b1;
  public static final int design_fab_size_mini = 0x7f0b00b2;
  public static final int design_fab_size_normal = 0x7f0b00b3;
  public static final int design_fab_translation_z_pressed = 0x7f0b00b4;
  public static final int design_navigation_elevation = 0x7f0b00b5;
  public static final int design_navigation_icon_padding = 0x7f0b00b6;
  public static final int design_navigation_icon_size = 0x7f0b00b7;
  /**
   * Low entries such as 0x0012 here sit among far higher ones, and ids may differ from one build
   * of the resources to the next. Anything saved to disk or sent elsewhere should therefore record
   * the resource name, not one of these ints, and look the id up again with
   * Resources.getIdentifier when read back.
   */
  public static final int design_navigation_max_width = 0x7f0b0012;
  public static final int design_navigation_padding_bottom = 0x7f0b00b8;
  public static final int design_navigation_separator_vertical_padding = 0x7f0b00b9;
  public static final int design_snackbar_action_inline_max_width = 0x7f0b0013;
  public static final int design_snackbar_background_corner_radius = 0x7f0b0014;
  public static final int design_snackbar_elevation = 0x7f0b00ba;
  public static final int design_snackbar_extra_spacing_horizontal = 0x7f0b0015;
  public static final int design_snackbar_max_width = 0x7f0b0016;
  public static final int design_snackbar_min_width = 0x7f0b0017;
  public static final int design_snackbar_padding_horizontal = 0x7f0b00bb;
  public static final int design_snackbar_padding_vertical = 0x7f0b00bc;
  public static final int design_snackbar_padding_vertical_2lines = 0x7f0b0018;
  public static final int design_snackbar_text_size = 0x7f0b00bd;
  public static final int design_tab_max_width = 0x7f0b00be;
  public static final int design_tab_scrollable_min_width = 0x7f0b0019;
  public static final int design_tab_text_size = 0x7f0b00bf;
  public static final int design_tab_text_size_2line = 0x7f0b00c0;
  public static final int disabled_alpha_material_dark = 0x7f0b00c1;
  public static final int disabled_alpha_material_light = 0x7f0b00c2;
  /**
   * Paired height and width ids, like this one and the next, are independent entries with their
   * own values. Neither id implies the other, so a view sized from both must read both.
   */
  public static final int dj_effect_close_height = 0x7f0b00c3;
  public static final int dj_effect_close_width = 0x7f0b00c4;
  public static final int dj_gift_image_height = 0x7f0b00c5;
  public static final int dj_menu_text_size = 0x7f0b00c6;
  public static final int dj_music_caption_size = 0x7f0b00c7;
  public static final int dj_notification_button = 0x7f0b00c8;
  public static final int dj_notification_height = 0x7f0b00c9;
  public static final int dj_notification_label = 0x7f0b00ca;
  public static final int dj_notification_message = 0x7f0b00cb;
  public static final int dj_notification_width = 0x7f0b00cc;
  public static final int dj_profile_button_height = 0x7f0b00cd;
  public static final int dj_profile_margin = 0x7f0b00ce;
  public static final int dj_profile_top_fan_size = 0x7f0b00cf;
  public static final int dj_song_caption_size = 0x7f0b00d0;
  public static final int dj_song_control_duration_size = 0x7f0b00d1;
  public static final int dj_sound_effect_height = 0x7f0b00d2;
  public static final int dj_stream_avatar_height = 0x7f0b00d3;
  public static final int dj_stream_avatar_width = 0x7f0b00d4;
  public static final int effect_item_min_width = 0x7f0b00d5;
  public static final int effect_name_size = 0x7f0b00d6;
  /**
   * Entries 0x0001 and 0x0002 belong to this field and the next one. They sit directly after entry
   * 0x0000, held by abc_alert_dialog_button_bar_height, although the fields are far apart in the
   * listing.
   */
  public static final int end_stream_avatar_margin_top = 0x7f0b0001;
  public static final int end_stream_button_margin_top = 0x7f0b0002;
  public static final int fab_margin = 0x7f0b00d8;
  public static final int fastscroll_default_thickness = 0x7f0b00d9;
  public static final int fastscroll_margin = 0x7f0b00da;
  public static final int fastscroll_minimum_range = 0x7f0b00db;
  public static final int featured_icon_margin_left = 0x7f0b00dc;
  public static final int featured_icon_margin_right = 0x7f0b00dd;
  public static final int featured_item_ccu_size = 0x7f0b00de;
  public static final int featured_item_height = 0x7f0b00df;
  public static final int featured_item_icon_size = 0x7f0b00e0;
  public static final int featured_item_text_size = 0x7f0b00e1;
  public static final int flip_info_drawable_padding = 0x7f0b00e2;
  public static final int follow_button_width = 0x7f0b00e4;
  public static final int follow_number_size = 0x7f0b00e6;
  public static final int follow_text_size = 0x7f0b00e7;
  public static final int followed_number_size = 0x7f0b00e8;
  public static final int followed_text_size = 0x7f0b00e9;
  public static final int gift_banner_margin_bottom = 0x7f0b00ea;
  public static final int gift_banner_margin_bottom_popup = 0x7f0b00eb;
  public static final int gift_combo_height = 0x7f0b00ec;
  public static final int gift_combo_width = 0x7f0b00ed;
  public static final int gift_index_margin = 0x7f0b00ee;
  public static final int gift_index_max_width = 0x7f0b00ef;
  public static final int gift_item_height = 0x7f0b00f0;
  public static final int gift_list_item_width = 0x7f0b00f1;
  public static final int gift_page_item_height = 0x7f0b00f2;
  /**
   * LayoutParams width and height take whole pixels, so getDimensionPixelSize fits there. The
   * values -1 and -2 in those fields mean MATCH_PARENT and WRAP_CONTENT, so a negative dimen would
   * be taken as one of those markers.
   */
  public static final int gift_page_item_width = 0x7f0b00f3;
  public static final int gift_sent_label_margin = 0x7f0b00f4;
  public static final int gift_sent_label_max_width = 0x7f0b00f5;
  public static final int gift_spender_level_radius = 0x7f0b00f6;
  public static final int gift_username_margin = 0x7f0b00f7;
  public static final int gift_username_size = 0x7f0b00f8;
  public static final int guest_avatar_left_margin = 0x7f0b00f9;
  public static final int guest_search_margin = 0x7f0b00fa;
  public static final int half_padding = 0x7f0b00fb;
  public static final int header_footer_left_right_padding = 0x7f0b00fc;
  public static final int header_footer_top_bottom_padding = 0x7f0b00fd;
  public static final int highlight_alpha_material_colored = 0x7f0b00fe;
  public static final int highlight_alpha_material_dark = 0x7f0b00ff;
  public static final int highlight_alpha_material_light = 0x7f0b0100;
  public static final int hint_alpha_material_dark = 0x7f0b0101;
  public static final int hint_alpha_material_light = 0x7f0b0102;
  public static final int hint_pressed_alpha_material_dark = 0x7f0b0103;
  public static final int hint_pressed_alpha_material_light = 0x7f0b0104;
  public static final int indicator_corner_radius = 0x7f0b0105;
  public static final int indicator_internal_padding = 0x7f0b0106;
  public static final int indicator_right_padding = 0x7f0b0107;
  public static final int input_radius = 0x7f0b0108;
  /**
   * When a speed or per-frame distance is kept as a dimen, it gets the same density scaling as any
   * size. A value read from it is in pixels of the current screen and must be compared with pixel
   * quantities such as touch deltas, not with dp.
   */
  public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0b0109;
  public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0b010a;
  public static final int item_touch_helper_swipe_escape_velocity = 0x7f0b010b;
  public static final int live_show_fragment_horizontal_margin = 0x7f0b010c;
  public static final int load_thumb_in_chat_height = 0x7f0b010d;
  public static final int load_thumb_in_chat_width = 0x7f0b010e;
  public static final int login_button_height = 0x7f0b010f;
  public static final int login_floating_text_size = 0x7f0b0110;
  public static final int login_text_height = 0x7f0b0111;
  public static final int login_text_input_size = 0x7f0b0112;
  /**
   * An sp-based size scales with the user's font-scale setting as well as density. 14sp at density
   * 2.0 and font scale 1.3 reads back from getDimension as 14 × 2.0 × 1.3 = 36.4 px, and
   * getDimensionPixelSize rounds that to 36.
   */
  public static final int m_text_size_caption_material = 0x7f0b0113;
  public static final int m_text_size_large_material = 0x7f0b0114;
  public static final int m_text_size_small_material = 0x7f0b0115;
  public static final int menu_button_height = 0x7f0b0116;
  public static final int menu_item_height = 0x7f0b0117;
  public static final int mobile_message_bottom_margin = 0x7f0b0118;
  public static final int mobile_message_side_margin = 0x7f0b0119;
  public static final int mobile_stream_action_button_height = 0x7f0b011a;
  public static final int mobile_stream_action_button_width = 0x7f0b011b;
  public static final int mobile_stream_gift_profile_size = 0x7f0b011c;
  public static final int mobile_stream_info_max_width = 0x7f0b011d;
  public static final int mobile_stream_online_profile_size = 0x7f0b011e;
  public static final int mobile_stream_online_wrapper_size = 0x7f0b011f;
  public static final int mobile_stream_profile_size = 0x7f0b0120;
  /**
   * Through this stretch the entries rise by one per line in field order (0x0121 to 0x0128). The
   * run breaks just below, where 0x0128 is followed by 0x012a, so the pattern holds only where the
   * listing shows it.
   */
  public static final int music_item_progress_height = 0x7f0b0121;
  public static final int music_item_progress_vertical_padding = 0x7f0b0122;
  public static final int music_max_short_list_height = 0x7f0b0123;
  public static final int music_popup_margin_left = 0x7f0b0124;
  public static final int music_slider_line_height = 0x7f0b0125;
  public static final int music_slider_mark_width = 0x7f0b0126;
  public static final int music_volume_height = 0x7f0b0127;
  public static final int my_videos_margin = 0x7f0b0128;
  public static final int notification_action_icon_size = 0x7f0b012a;
  public static final int notification_action_text_size = 0x7f0b012b;
  public static final int notification_big_circle_margin = 0x7f0b012c;
  /**
   * A dimen can have different values per configuration qualifier, such as screen width or
   * orientation, behind the same id. The id stays fixed, while the size returned depends on the
   * Context whose Resources is asked.
   */
  public static final int notification_content_margin_start = 0x7f0b001c;
  public static final int notification_large_icon_height = 0x7f0b012d;
  public static final int notification_large_icon_width = 0x7f0b012e;
  public static final int notification_main_column_padding_top = 0x7f0b001d;
  public static final int notification_media_narrow_margin = 0x7f0b001e;
  public static final int notification_right_icon_size = 0x7f0b012f;
  public static final int notification_right_side_padding_top = 0x7f0b001a;
  public static final int notification_small_icon_background_padding = 0x7f0b0130;
  public static final int notification_small_icon_size_as_large = 0x7f0b0131;
  public static final int notification_subtext_size = 0x7f0b0132;
  public static final int notification_top_pad = 0x7f0b0133;
  public static final int notification_top_pad_large_text = 0x7f0b0134;
  public static final int overlay_button_margin_right = 0x7f0b0135;
  public static final int overlay_button_margin_space = 0x7f0b0136;
  public static final int overlay_button_size = 0x7f0b0137;
  public static final int pick_bg_radius = 0x7f0b0138;
  public static final int profile_picture_size = 0x7f0b0139;
  public static final int profile_text_drawable_padding = 0x7f0b013a;
  public static final int reload_reminder_margin_top = 0x7f0b013b;
  /**
   * Margins set on MarginLayoutParams are applied in pixels too. Read them with
   * getDimensionPixelOffset when truncation of a fractional value is wanted, or with
   * getDimensionPixelSize when a nonzero margin must stay at least 1 px.
   */
  public static final int reminder_margin = 0x7f0b013c;
  public static final int room_chat_right_margin = 0x7f0b013d;
  public static final int room_user_list_avatar_size = 0x7f0b013e;
  public static final int search_result_icon_size = 0x7f0b013f;
  public static final int send_gift_button_radius = 0x7f0b0140;
  public static final int send_message_content_height = 0x7f0b0141;
  public static final int send_message_layout_height = 0x7f0b0142;
  public static final int short_music_item_margin_vertical = 0x7f0b0143;
  public static final int sign_up_margin_left_right = 0x7f0b0144;
  public static final int sign_up_margin_top_bottom = 0x7f0b0145;
  public static final int slider_line_margin_horizontal = 0x7f0b0146;
  public static final int small_area_height = 0x7f0b0147;
  public static final int small_area_margin_bottom = 0x7f0b0148;
  public static final int small_area_margin_top = 0x7f0b0149;
  public static final int small_area_marginbetween = 0x7f0b014a;
  public static final int small_area_marginright = 0x7f0b014b;
  public static final int small_area_width = 0x7f0b014c;
  public static final int special_banner_height = 0x7f0b014d;
  public static final int special_banner_width = 0x7f0b014e;
  public static final int spender_banner_icon_height = 0x7f0b014f;
  public static final int standard_padding = 0x7f0b0150;
  public static final int tab_layout_height = 0x7f0b0151;
  public static final int tab_layout_icon_size = 0x7f0b0152;
  public static final int tab_row_layout_height = 0x7f0b0153;
  public static final int thumb_height = 0x7f0b0154;
  public static final int time_font_style_size = 0x7f0b0155;
  public static final int tip_message_margin_top = 0x7f0b0156;
  public static final int tip_message_rounded_radius = 0x7f0b0157;
  public static final int tip_message_size = 0x7f0b0158;
  public static final int tip_message_system_size = 0x7f0b0159;
  /**
   * A size read once does not follow a later configuration change such as a new density, font
   * scale or orientation. Read it again from the updated Resources after the change instead of
   * keeping the old pixel value in a static field.
   */
  public static final int toolbar_height = 0x7f0b015a;
  public static final int tooltip_corner_radius = 0x7f0b015b;
  public static final int tooltip_horizontal_padding = 0x7f0b015c;
  public static final int tooltip_margin = 0x7f0b015d;
  public static final int tooltip_precise_anchor_extra_offset = 0x7f0b015e;
  public static final int tooltip_precise_anchor_threshold = 0x7f0b015f;
  public static final int tooltip_vertical_padding = 0x7f0b0160;
  public static final int tooltip_y_offset_non_touch = 0x7f0b0161;
  public static final int tooltip_y_offset_touch = 0x7f0b0162;
  public static final int trimmer_dragger_margin_bottom = 0x7f0b0163;
  public static final int trimmer_dragger_middle_height = 0x7f0b0164;
  public static final int trimmer_dragger_padding = 0x7f0b0165;
  public static final int trimmer_list_height = 0x7f0b0166;
  public static final int trimmer_list_margin_bottom = 0x7f0b0167;
  public static final int trimmer_list_margin_horizontal = 0x7f0b0168;
  public static final int true_battle_layout_width = 0x7f0b0169;
  public static final int true_battle_rank_width = 0x7f0b016a;
  public static final int true_battle_slider_width = 0x7f0b016b;
  public static final int underline_height = 0x7f0b016c;
  public static final int underline_width = 0x7f0b016d;
  public static final int user_avatar_left_margin = 0x7f0b016e;
  public static final int user_avatar_size = 0x7f0b016f;
  public static final int user_cell_height = 0x7f0b0170;
  public static final int video_progress_margin = 0x7f0b0175;
  public static final int video_small_view_height = 0x7f0b0176;
  /**
   * Field names repeat the resource names exactly, mixed case included, as offsetX and offsetY
   * show here. Renaming the resource renames the field and stops every caller that names it from
   * compiling.
   */
  public static final int video_small_view_offsetX = 0x7f0b0177;
  public static final int video_small_view_offsetY = 0x7f0b0178;
  public static final int video_small_view_width = 0x7f0b0179;
  public static final int vs_circle_size = 0x7f0b017b;
  public static final int vs_gift_margin = 0x7f0b017c;
  public static final int vs_gift_size = 0x7f0b017d;
  public static final int vs_layout_height = 0x7f0b017e;
  public static final int vs_layout_width = 0x7f0b017f;
  public static final int vs_progress_height = 0x7f0b0180;
  /**
   * Its entry 0x0181 is 385, the largest in this class, but the class declares fewer fields than
   * that because numbers are skipped at several points above. The highest entry says nothing about
   * how many dimens exist.
   */
  public static final int vs_winner_size = 0x7f0b0181;
}
