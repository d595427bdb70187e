/*
 * Holds a flat table of named int constants and nothing else: no methods, no instance state and no
 * logic beyond assignment. Most constants get their value in the declaration itself, which makes
 * them compile-time constants. A smaller set is declared blank and assigned in the static
 * initializer at the end of the class. Callers only read these fields, so the one ordering rule is
 * the JVM's own: the static initializer must run before any blank-assigned field can be read. The
 * names fall into loose groups by prefix, such as abc_, design_, notification_, gift_ and
 * tooltip_, but the code gives those groups no meaning.
 */
package com.ixtefen.android.talktalk.plugin;

/**
 * Declared final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one and instances can still be created, but they carry no data, because every
 * member here is static.
 */
public final class Dimens
{

   /**
    * This field is initialized with a constant expression, so it is a constant variable: the Java
    * compiler copies its value into any class that reads it instead of emitting a field read.
    * Changing 2131427342 here therefore does not reach callers that are already compiled until
    * they are rebuilt. The same holds for every field below that has an initializer on its own
    * line.
    */
   public static final int abc_action_bar_content_inset_material = 2131427342;
   public static final int abc_action_bar_content_inset_with_nav = 2131427343;
   /**
    * Values do not follow the alphabetical order of the names. The field just above holds
    * 2131427343 while this one holds 2131427331, which is 12 lower, so nothing may assume the
    * table is sorted by value or search it by position; the only lookup the code supports is by
    * field name.
    */
   public static final int abc_action_bar_default_height_material = 2131427331;
   public static final int abc_action_bar_default_padding_end_material = 2131427344;
   public static final int abc_action_bar_default_padding_start_material = 2131427345;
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
   public static final int abc_alert_dialog_button_bar_height = 2131427328;
   public static final int abc_button_inset_horizontal_material = 2131427372;
   public static final int abc_button_inset_vertical_material = 2131427373;
   public static final int abc_button_padding_horizontal_material = 2131427374;
   public static final int abc_button_padding_vertical_material = 2131427375;
   public static final int abc_cascading_menus_min_smallest_width = 2131427376;
   /**
    * The name keeps its mixed case as declared, and Java field names are case-sensitive, so every
    * reference must spell it exactly this way.
    */
   public static final int abc_config_prefDialogWidth = 2131427335;
   public static final int abc_control_corner_material = 2131427377;
   public static final int abc_control_inset_material = 2131427378;
   public static final int abc_control_padding_material = 2131427379;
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
   public static final int abc_text_size_subtitle_material_toolbar = 2131427333;
   public static final int abc_text_size_title_material = 2131427417;
   public static final int abc_text_size_title_material_toolbar = 2131427334;
   public static final int activity_horizontal_margin = 2131427359;
   public static final int activity_title_margin_left = 2131427418;
   public static final int activity_vertical_margin = 2131427419;
   public static final int back_button_size = 2131427420;
   public static final int banner_quantity_size = 2131427421;
   /**
    * Unlike the fields above, this one has no initializer, which Java calls a blank final; it gets
    * its value, 2131427424, only inside the static block below. A blank final is not a constant
    * variable, so readers in other classes fetch it at run time, and that read triggers
    * initialization of this class. It also cannot be used as a switch case label, since case
    * labels need compile-time constants.
    */
   public static final int button_radius;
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
   public static final int compat_button_inset_horizontal_material = 2131427458;
   public static final int compat_button_inset_vertical_material = 2131427459;
   public static final int compat_button_padding_horizontal_material = 2131427460;
   public static final int compat_button_padding_vertical_material = 2131427461;
   public static final int compat_control_corner_material = 2131427462;
   public static final int confirm_avatar_size = 2131427463;
   public static final int confirm_divider_height = 2131427464;
   public static final int cover_button_height = 2131427465;
   public static final int cursor_width = 2131427472;
   public static final int custom_keyboard_button_height = 2131427473;
   public static final int custom_keyboard_button_padding = 2131427474;
   public static final int default_background_stroke_width = 2131427475;
   /**
    * This field and the next three form a run of blank finals whose values, 2131427478 through
    * 2131427481, are set together in the static block. Their neighbor default_stroke_width is set
    * inline to 2131427482 and continues the same sequence, so the split between inline and
    * deferred assignment does not follow any value boundary.
    */
   public static final int default_line_indicator_gap_width;
   public static final int default_line_indicator_line_width;
   public static final int default_line_indicator_stroke_width;
   public static final int default_outline_padding;
   public static final int default_stroke_width = 2131427482;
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
   public static final int design_navigation_max_width = 2131427346;
   public static final int design_navigation_padding_bottom = 2131427512;
   public static final int design_navigation_separator_vertical_padding = 2131427513;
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
   public static final int disabled_alpha_material_dark = 2131427521;
   public static final int disabled_alpha_material_light = 2131427522;
   /**
    * This field is blank, while its sibling dj_effect_close_width on the next line is inline, so
    * the two behave differently for callers. Editing the width's literal needs every reader
    * recompiled. Editing this height's assignment in the static block takes effect for readers as
    * soon as this class alone is rebuilt.
    */
   public static final int dj_effect_close_height;
   public static final int dj_effect_close_width = 2131427524;
   public static final int dj_gift_image_height = 2131427525;
   public static final int dj_menu_text_size = 2131427526;
   public static final int dj_music_caption_size = 2131427527;
   public static final int dj_notification_button = 2131427528;
   public static final int dj_notification_height;
   public static final int dj_notification_label = 2131427530;
   public static final int dj_notification_message = 2131427531;
   /**
    * dj_notification_height and dj_notification_width are blank, while dj_notification_label and
    * dj_notification_message between them are inline. The static block fills the two blanks with
    * 2131427529 and 2131427532, on either side of the 2131427530 and 2131427531 given here.
    */
   public static final int dj_notification_width;
   public static final int dj_profile_button_height = 2131427533;
   public static final int dj_profile_margin = 2131427534;
   public static final int dj_profile_top_fan_size = 2131427535;
   public static final int dj_song_caption_size = 2131427536;
   public static final int dj_song_control_duration_size = 2131427537;
   public static final int dj_sound_effect_height;
   public static final int dj_stream_avatar_height = 2131427539;
   public static final int dj_stream_avatar_width = 2131427540;
   /**
    * Blank final assigned 2131427541 in the static block. Any compile-time use, such as a case
    * label or an annotation element value, must pick an inline field instead.
    */
   public static final int effect_item_min_width;
   public static final int effect_name_size = 2131427542;
   /**
    * end_stream_avatar_margin_top and end_stream_button_margin_top hold 2131427329 and 2131427330,
    * far below neighbors such as effect_name_size at 2131427542. This is another case of values
    * not tracking name order.
    */
   public static final int end_stream_avatar_margin_top = 2131427329;
   public static final int end_stream_button_margin_top = 2131427330;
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
   public static final int follow_button_width = 2131427556;
   public static final int follow_number_size = 2131427558;
   public static final int follow_text_size = 2131427559;
   public static final int followed_number_size = 2131427560;
   public static final int followed_text_size = 2131427561;
   public static final int gift_banner_margin_bottom = 2131427562;
   public static final int gift_banner_margin_bottom_popup = 2131427563;
   /**
    * gift_combo_height and gift_combo_width are both blank finals. Java requires each to be
    * assigned exactly once in the static initializer. Deleting one of the assignments below, or
    * also giving it an initializer here, is therefore a compile error rather than a silent zero.
    */
   public static final int gift_combo_height;
   public static final int gift_combo_width;
   public static final int gift_index_margin = 2131427566;
   public static final int gift_index_max_width = 2131427567;
   public static final int gift_item_height = 2131427568;
   public static final int gift_list_item_width;
   public static final int gift_page_item_height;
   public static final int gift_page_item_width;
   public static final int gift_sent_label_margin = 2131427572;
   public static final int gift_sent_label_max_width = 2131427573;
   public static final int gift_spender_level_radius = 2131427574;
   public static final int gift_username_margin = 2131427575;
   public static final int gift_username_size = 2131427576;
   public static final int guest_avatar_left_margin = 2131427577;
   public static final int guest_search_margin = 2131427578;
   public static final int highlight_alpha_material_colored = 2131427582;
   public static final int highlight_alpha_material_dark = 2131427583;
   public static final int highlight_alpha_material_light = 2131427584;
   public static final int hint_alpha_material_dark = 2131427585;
   public static final int hint_alpha_material_light = 2131427586;
   public static final int hint_pressed_alpha_material_dark = 2131427587;
   public static final int hint_pressed_alpha_material_light = 2131427588;
   public static final int input_radius = 2131427592;
   public static final int item_touch_helper_max_drag_scroll_per_frame = 2131427593;
   public static final int item_touch_helper_swipe_escape_max_velocity = 2131427594;
   public static final int item_touch_helper_swipe_escape_velocity = 2131427595;
   public static final int live_show_fragment_horizontal_margin = 2131427596;
   public static final int login_button_height = 2131427599;
   public static final int login_floating_text_size = 2131427600;
   public static final int login_text_height = 2131427601;
   public static final int login_text_input_size = 2131427602;
   public static final int m_text_size_caption_material = 2131427603;
   public static final int m_text_size_large_material = 2131427604;
   public static final int m_text_size_small_material = 2131427605;
   public static final int menu_button_height = 2131427606;
   public static final int menu_item_height = 2131427607;
   /**
    * Inside the static block, this field may only be read after the line that stores 2131427608.
    * Java rejects a simple-name read of a blank final before it is definitely assigned, so any new
    * line that derives a value from it has to come after that assignment.
    */
   public static final int mobile_message_bottom_margin;
   public static final int mobile_message_side_margin = 2131427609;
   public static final int mobile_stream_action_button_height;
   public static final int mobile_stream_action_button_width;
   public static final int mobile_stream_gift_profile_size = 2131427612;
   public static final int mobile_stream_info_max_width;
   public static final int mobile_stream_online_profile_size;
   public static final int mobile_stream_online_wrapper_size = 2131427615;
   public static final int mobile_stream_profile_size = 2131427616;
   public static final int notification_action_icon_size = 2131427626;
   public static final int notification_action_text_size = 2131427627;
   public static final int notification_big_circle_margin = 2131427628;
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
   public static final int profile_picture_size = 2131427641;
   public static final int reload_reminder_margin_top = 2131427643;
   public static final int reminder_margin = 2131427644;
   public static final int room_chat_right_margin = 2131427645;
   public static final int room_user_list_avatar_size;
   public static final int search_result_icon_size = 2131427647;
   public static final int send_gift_button_radius = 2131427648;
   public static final int send_message_content_height = 2131427649;
   public static final int send_message_layout_height = 2131427650;
   public static final int sign_up_margin_left_right = 2131427652;
   public static final int sign_up_margin_top_bottom = 2131427653;
   public static final int small_area_height = 2131427655;
   public static final int small_area_margin_bottom = 2131427656;
   public static final int small_area_margin_top = 2131427657;
   public static final int small_area_marginbetween = 2131427658;
   public static final int small_area_marginright = 2131427659;
   public static final int small_area_width = 2131427660;
   public static final int special_banner_height = 2131427661;
   public static final int special_banner_width = 2131427662;
   /**
    * spender_banner_icon_height is the only field with the spender_ prefix, and it is blank. Its
    * value, 2131427663, sits between special_banner_width at 2131427662 and tab_layout_height at
    * 2131427665.
    */
   public static final int spender_banner_icon_height;
   public static final int tab_layout_height = 2131427665;
   public static final int tab_layout_icon_size = 2131427666;
   public static final int tab_row_layout_height = 2131427667;
   /**
    * The four tip_message fields are all deferred to the static block, taking 2131427670 through
    * 2131427673 in declaration order. toolbar_height, declared inline right after them, holds
    * 2131427674.
    */
   public static final int tip_message_margin_top;
   public static final int tip_message_rounded_radius;
   public static final int tip_message_size;
   public static final int tip_message_system_size;
   public static final int toolbar_height = 2131427674;
   public static final int tooltip_corner_radius = 2131427675;
   public static final int tooltip_horizontal_padding = 2131427676;
   public static final int tooltip_margin = 2131427677;
   public static final int tooltip_precise_anchor_extra_offset = 2131427678;
   public static final int tooltip_precise_anchor_threshold = 2131427679;
   public static final int tooltip_vertical_padding = 2131427680;
   public static final int tooltip_y_offset_non_touch = 2131427681;
   public static final int tooltip_y_offset_touch = 2131427682;
   public static final int true_battle_layout_width = 2131427689;
   public static final int true_battle_rank_width = 2131427690;
   public static final int true_battle_slider_width = 2131427691;
   public static final int underline_height = 2131427692;
   public static final int underline_width = 2131427693;
   public static final int user_avatar_left_margin = 2131427694;
   public static final int user_avatar_size = 2131427695;
   public static final int user_cell_height = 2131427696;
   public static final int video_small_view_height = 2131427702;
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
    * Last inline constant, holding 2131427713. Nothing in the class detects two names sharing one
    * value, so a duplicate added anywhere in the table would compile without complaint.
    */
   public static final int vs_winner_size = 2131427713;

   static {
      // Runs once, when the JVM initializes the class, which happens on the first access to a
      // field that is not a compile-time constant, for example reading button_radius. Reading an
      // inline field such as toolbar_height from another class is resolved at compile time and
      // does not run this block. The assignments are independent literals, so their order among
      // themselves does not change any result.
      button_radius = 2131427424;
      default_line_indicator_gap_width = 2131427478;
      default_line_indicator_line_width = 2131427479;
      default_line_indicator_stroke_width = 2131427480;
      default_outline_padding = 2131427481;
      dj_effect_close_height = 2131427523;
      dj_notification_height = 2131427529;
      dj_notification_width = 2131427532;
      dj_sound_effect_height = 2131427538;
      effect_item_min_width = 2131427541;
      gift_combo_height = 2131427564;
      gift_combo_width = 2131427565;
      gift_list_item_width = 2131427569;
      gift_page_item_height = 2131427570;
      gift_page_item_width = 2131427571;
      mobile_message_bottom_margin = 2131427608;
      mobile_stream_action_button_height = 2131427610;
      mobile_stream_action_button_width = 2131427611;
      mobile_stream_info_max_width = 2131427613;
      mobile_stream_online_profile_size = 2131427614;
      room_user_list_avatar_size = 2131427646;
      spender_banner_icon_height = 2131427663;
      tip_message_margin_top = 2131427670;
      tip_message_rounded_radius = 2131427671;
      tip_message_size = 2131427672;
      // This is the last assignment in the block. Once the block finishes, every blank field above
      // holds its value, and because they are final none of them can be reassigned afterwards.
      tip_message_system_size = 2131427673;
   }

}
