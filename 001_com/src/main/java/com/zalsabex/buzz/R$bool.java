/*
 * Holds int identifiers for boolean resources. Each field names a resource whose true or false
 * value is looked up at run time; the field does not hold the boolean itself.
 */
package com.zalsabex.buzz;

public final class R$bool {
    /**
     * These are identifiers, not flags: comparing one to zero or using it as a condition says
     * nothing about the configured value.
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

    public R$bool() {
    }
}
