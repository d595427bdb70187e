/*
 * Maps 13 boolean-setting names to int identifiers 2131230720 through 2131230732, consecutive in
 * the alphabetical order of the names. The ints only name the settings; the true or false values
 * themselves are not held in this class.
 */
package com.zalsabex.bars;

public final class R$bool {
    public static final int abc_action_bar_embed_tabs_pre_jb = 2131230720;
    public static final int abc_action_bar_expanded_action_views_exclusive = 2131230721;
    public static final int abc_config_actionMenuItemAllCaps = 2131230722;
    public static final int abc_config_allowActionMenuItemTextWithIcon = 2131230723;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131230724;
    public static final int abc_split_action_bar_is_narrow = 2131230725;
    public static final int default_circle_indicator_centered = 2131230726;
    public static final int default_circle_indicator_snap = 2131230727;
    public static final int default_line_indicator_centered = 2131230728;
    public static final int default_title_indicator_selected_bold = 2131230729;
    public static final int default_underline_indicator_fades = 2131230730;
    public static final int ga_autoActivityTracking = 2131230731;
    public static final int ga_reportUncaughtExceptions = 2131230732;
}
