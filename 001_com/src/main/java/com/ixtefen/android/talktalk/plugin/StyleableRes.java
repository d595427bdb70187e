package com.ixtefen.android.talktalk.plugin;

/**
 * Styleable attribute sets of the plugin: the attr ids of each set and each attribute's index in
 * it, as obtainStyledAttributes and the TypedArray getters take them. The attr ids follow the
 * highest attr id the app's tables use.
 */
public final class StyleableRes {

  /** TextOutline's attr ids (contentColor, outlineColor, outlinePadding), sorted by id. */
  public static final int[] TextOutline = {
      2130772172, 2130772173, 2130772174
  };
  public static final int TextOutline_contentColor = 0;
  public static final int TextOutline_outlineColor = 1;
  public static final int TextOutline_outlinePadding = 2;
}
