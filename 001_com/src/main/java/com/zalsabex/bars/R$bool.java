/*
 * Holds compile-time integer identifiers for boolean entries, which any code compiled against the
 * class inlines. There is no state or behaviour.
 */
package com.zalsabex.bars;

public final class R$bool {
   /**
    * The eleven values run from 2131558400 to 2131558410 in declaration order with no gaps, so
    * each field is one more than the one above.
    */
   public static final int abc_action_bar_embed_tabs = 2131558400;
   public static final int abc_allow_stacked_button_bar = 2131558401;
   public static final int abc_config_actionMenuItemAllCaps = 2131558402;
   public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131558403;
   public static final int default_circle_indicator_centered = 2131558404;
   public static final int default_circle_indicator_snap = 2131558405;
   public static final int default_line_indicator_centered = 2131558406;
   public static final int default_title_indicator_selected_bold = 2131558407;
   public static final int default_underline_indicator_fades = 2131558408;
   public static final int ga_autoActivityTracking = 2131558409;
   public static final int ga_reportUncaughtExceptions = 2131558410;
}
