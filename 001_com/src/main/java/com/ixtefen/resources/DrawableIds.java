/*
 * Fixed integer identifiers for drawable images; being compile-time constants, their values are
 * copied into any class that uses them.
 */
package com.ixtefen.resources;

/** Drawable identifiers. */
public final class DrawableIds {

  public static final int blue_btn = 2130837788;

  public static final int com_ixtefen_close = 2130838077;

  public static final int default_icon = 2130838149;

  public static final int edit_icon = 2130838233;

  public static final int googleplay_icon = 2130839248;

  public static final int icon_promo = 2130839372;

  public static final int picker_corner = 2130839720;
}
