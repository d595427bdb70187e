/*
 * Holds the integer ids of the boolean resources as public static final int fields. Each value is
 * 0x7F080000 plus an entry index, so the type byte is 0x08.
 */
package com.zalsabex.club;

public final class R$bool {
	/**
	 * The thirteen ids run without a gap from 2131230720, entry 0, to 2131230732, entry 12.
	 */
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
