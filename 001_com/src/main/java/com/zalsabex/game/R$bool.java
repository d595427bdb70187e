/*
 * Holds integer IDs for boolean resources, where each field names a flag whose true or false value
 * lives in the resources, not here.
 */
package com.zalsabex.game;

public final class R$bool {
  /**
   * The int is only an ID, so reading the flag takes a resource lookup such as getBoolean with
   * this value.
   */
  public static final int abc_action_bar_embed_tabs = 0x7f0d0000;
  public static final int abc_allow_stacked_button_bar = 0x7f0d0001;
  public static final int abc_config_actionMenuItemAllCaps = 0x7f0d0002;
  public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f0d0003;
  public static final int default_circle_indicator_centered = 0x7f0d0004;
  public static final int default_circle_indicator_snap = 0x7f0d0005;
  public static final int default_line_indicator_centered = 0x7f0d0006;
  public static final int default_title_indicator_selected_bold = 0x7f0d0007;
  public static final int default_underline_indicator_fades = 0x7f0d0008;
  public static final int ga_autoActivityTracking = 0x7f0d0009;
  public static final int ga_reportUncaughtExceptions = 0x7f0d000a;
}
