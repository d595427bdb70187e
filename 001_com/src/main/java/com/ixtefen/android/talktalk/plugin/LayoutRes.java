/*
 * Holds layout ids as public static final ints, so callers such as DailyRankPopup can inflate
 * layouts through LayoutRes.name instead of the imported R class. Most fields are int literals,
 * which Java treats as compile-time constants and copies into each class that reads them, so
 * changing one here has no effect on those callers until they are recompiled. The last six instead
 * copy R.layout fields, so they follow that R class rather than a number written here. No method
 * reads or checks these values.
 */
package com.ixtefen.android.talktalk.plugin;

import com.zalsabex.R;

/**
 * Final and holding only static fields, it works as a namespace: callers write LayoutRes.name.
 */
public final class LayoutRes {

  /**
   * Each literal must equal the id the packaged resources give that layout; LayoutInflater.inflate
   * with an id that names no layout throws Resources.NotFoundException, and one that names another
   * layout inflates that one instead.
   */
  public static final int confirm_gift_view = 2131034581;
  public static final int layout_effect_item = 2131034632;
  public static final int gift_combo_layout = 2131034611;
  public static final int user_online_indicator = 2131034713;
  public static final int mobile_tip_message = 2131034660;
  public static final int layout_dj_sound_effect = 2131034628;
  public static final int mobile_guardian_view_layout = 2131034658;
  public static final int gift_list_item = 2131034612;
  public static final int vip_item = 2131034720;
  public static final int daily_ranking_item = 2131034588;
  public static final int layout_song_item = 2131034636;
  public static final int layout_dj_notification = 2131034626;
  public static final int quantity_item = 2131034697;
  public static final int user_vip_indicator = 2131034715;
  /**
   * DailyRankPopup's constructor inflates this layout and then looks up IdRes.tt_league_name and
   * IdRes.tt_daily_rank_list in it, so the layout has to contain views with those ids, or
   * findViewById returns null and the setLayoutManager call there throws NullPointerException.
   */
  public static final int layout_daily_rankings = 2131034624;
  public static final int quantity_popup = 2131034698;
  public static final int user_profile_view_layout = 2131034714;
  public static final int end_stream_dj_layout = 2131034608;
  public static final int mission_container = 2131034654;
  public static final int layout_dj_music_list = 2131034625;
  public static final int mobile_user_item = 2131034661;
  public static final int activity_tencent_player = 2131034155;
  public static final int select_gift_layout = 2131034703;
  public static final int tt_popup_super_gift = 2131034712;
  public static final int dj_gift_layout = 2131034604;
  public static final int guardian_item = 2131034613;
  public static final int widget_spender_level_entry = 2131034723;
  public static final int other_number_layout = 2131034685;
  public static final int item_top_ranking = 2131034623;
  public static final int mobile_stream_layout = 2131034659;

  /**
   * Callers pass only the int value, not a name string, so a wrong digit in a literal here still
   * compiles and shows up only when the layout is inflated.
   */
  public static final int activity_live_show_end = 2131034147;
  public static final int activity_pc_live_show = 2131034151;
  public static final int layout_ranking = 2131034633;
  public static final int widget_spender_level_up = 2131034724;
  public static final int offline_view_layout = 2131034683;
  public static final int mobile_gift_notification_item = 2131034657;
  public static final int widget_online_user = 2131034722;
  public static final int mobile_user_view_layout = 2131034662;
  public static final int viewer_management_popup = 2131034719;
  public static final int widget_top_spender = 2131034725;
  public static final int dj_info_layout = 2131034605;
  public static final int layout_dj_options = 2131034627;
  public static final int end_stream_watcher_layout = 2131034609;
  /**
   * Only the int values reach inflate; the field names are for readers, so renaming a field
   * changes nothing at run time, but a name that no longer matches the layout its value points at
   * will mislead whoever inflates it.
   */
  public static final int abc_list_menu_item_icon = 2131034126;
  public static final int abc_popup_menu_item_layout = 2131034130;
  public static final int support_simple_spinner_dropdown_item = 2131034705;
  public static final int abc_screen_content_include = 2131034131;
  public static final int select_dialog_singlechoice_material = 2131034702;
  public static final int abc_action_bar_title_item = 2131034112;
  public static final int abc_screen_toolbar = 2131034134;
  public static final int design_navigation_item_subheader = 2131034600;
  public static final int design_layout_snackbar = 2131034592;
  public static final int abc_expanded_menu_layout = 2131034124;
  public static final int design_layout_snackbar_include = 2131034593;
  public static final int select_dialog_item_material = 2131034700;
  public static final int abc_action_menu_layout = 2131034115;
  public static final int design_menu_item_action_area = 2131034596;
  public static final int design_navigation_item = 2131034597;
  public static final int notification_template_part_time = 2131034682;
  public static final int abc_activity_chooser_view = 2131034118;
  public static final int abc_screen_simple_overlay_action_mode = 2131034133;
  public static final int notification_template_icon_group = 2131034677;
  public static final int design_layout_tab_icon = 2131034594;
  public static final int abc_list_menu_item_checkbox = 2131034125;
  public static final int notification_template_media = 2131034679;
  public static final int notification_action = 2131034668;
  public static final int notification_template_big_media = 2131034672;
  public static final int notification_template_big_media_narrow_custom = 2131034675;
  public static final int notification_media_cancel_action = 2131034671;
  public static final int abc_popup_menu_header_item_layout = 2131034129;
  public static final int design_navigation_menu_item = 2131034602;
  public static final int notification_template_part_chronometer = 2131034681;
  public static final int abc_action_mode_close_item_material = 2131034117;
  public static final int abc_activity_chooser_view_list_item = 2131034119;
  public static final int design_text_input_password_icon = 2131034603;
  public static final int design_layout_tab_text = 2131034595;
  public static final int abc_search_view = 2131034136;
  public static final int notification_template_big_media_custom = 2131034673;
  public static final int abc_screen_simple = 2131034132;
  public static final int notification_action_tombstone = 2131034669;
  public static final int design_navigation_menu = 2131034601;
  public static final int abc_list_menu_item_layout = 2131034127;
  public static final int abc_list_menu_item_radio = 2131034128;
  public static final int notification_template_big_media_narrow = 2131034674;
  public static final int abc_action_mode_bar = 2131034116;
  public static final int abc_action_menu_item_layout = 2131034114;
  public static final int design_navigation_item_separator = 2131034599;
  public static final int abc_action_bar_up_container = 2131034113;
  public static final int notification_media_action = 2131034670;
  public static final int design_bottom_navigation_item = 2131034590;
  public static final int design_bottom_sheet_dialog = 2131034591;
  public static final int design_navigation_item_header = 2131034598;
  public static final int abc_dialog_title_material = 2131034123;
  public static final int abc_alert_dialog_material = 2131034121;
  public static final int abc_select_dialog_material = 2131034137;
  public static final int abc_search_dropdown_item_icons_2line = 2131034135;
  public static final int abc_alert_dialog_button_bar_material = 2131034120;
  public static final int select_dialog_multichoice_material = 2131034701;
  public static final int abc_alert_dialog_title_material = 2131034122;
  public static final int notification_template_lines_media = 2131034678;
  public static final int notification_template_media_custom = 2131034680;
  public static final int notification_template_custom_big = 2131034676;

  /**
   * These two literals sit apart from the groups above but follow the same rule: each value must
   * match the id in the packaged resources.
   */
  public static final int mobile_dj_gift_item = 2131034656;
  public static final int mobile_chat_message = 2131034655;

  /**
   * From here each field copies an R.layout field rather than a literal, so when the resources are
   * rebuilt with new ids these follow once this class is recompiled against the new R, while the
   * literal fields above keep their old numbers until edited by hand.
   */
  public static final int cover_button_layout = R.layout.cover_button_layout;
  public static final int dj_profile_view_layout = R.layout.dj_profile_view_layout;
  public static final int gift_notification_item = R.layout.gift_notification_item;
  public static final int guardian_view_layout = R.layout.guardian_view_layout;
  public static final int user_item = R.layout.user_item;
  public static final int user_view_layout = R.layout.user_view_layout;
}
