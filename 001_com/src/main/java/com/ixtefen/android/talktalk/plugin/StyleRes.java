package com.ixtefen.android.talktalk.plugin;

/**
 * Style ids of the plugin (text appearances and the user popup animation), inlined into callers
 * like LayoutRes. No app table holds these names; they take values in a type range no other
 * table uses, so they collide with no other resource id.
 */
public final class StyleRes {

  public static final int TextLabel_djstreamsong = 2131886080;
  public static final int TextLabel_djstreamsongplaying = 2131886081;
  public static final int TextLabel_normalbannerreceiver = 2131886082;
  public static final int TextLabel_normalbannersender = 2131886083;
  public static final int TextLabel_specialbannerreceiver = 2131886084;
  public static final int TextLabel_specialbannersender = 2131886085;
  public static final int UserPopupAnimation = 2131886086;
}
