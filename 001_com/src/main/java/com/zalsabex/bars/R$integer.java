/*
 * Holds Android resource ids for integer values, each passed to Resources.getInteger to read the
 * int itself, whose value can differ by configuration. Every id starts with 0x7f0e, and none of
 * these ints is the value it names, so the stored number must be looked up, never taken from the
 * id.
 */
package com.zalsabex.bars;

public final class R$integer {
  public static final int abc_config_activityDefaultDur = 0x7f0e0001;
  public static final int abc_config_activityShortDur = 0x7f0e0002;
  public static final int app_bar_elevation_anim_duration = 0x7f0e0003;
  public static final int bottom_sheet_slide_duration = 0x7f0e0004;
  public static final int cancel_button_image_alpha = 0x7f0e0005;
  public static final int config_tooltipAnimTime = 0x7f0e0006;
  public static final int default_circle_indicator_orientation = 0x7f0e0007;
  public static final int default_title_indicator_footer_indicator_style = 0x7f0e0008;
  public static final int default_title_indicator_line_position = 0x7f0e0009;
  public static final int default_underline_indicator_fade_delay = 0x7f0e000a;
  public static final int default_underline_indicator_fade_length = 0x7f0e000b;
  /**
   * Holds entry 0x0000 of the integer type although it appears mid-list, since entries do not
   * follow the alphabetical field order.
   */
  public static final int design_snackbar_text_max_lines = 0x7f0e0000;
  public static final int google_play_services_version = 0x7f0e000c;
  public static final int hide_password_duration = 0x7f0e000d;
  public static final int show_password_duration = 0x7f0e000e;

  public static final int status_bar_notification_info_maxnum = 0x7f0e000f;
}
