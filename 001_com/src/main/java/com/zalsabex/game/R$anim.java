/*
 * Holds integer handles for the app's animation resources, one public static final int per
 * animation, which Android code passes to resource lookups such as loading an animation by ID. The
 * class keeps no state and has no methods, and every field is a compile-time constant.
 */
package com.zalsabex.game;

/**
 * Because each field is a constant, javac copies its value into any class that reads it, so
 * changing a value here has no effect on callers until they are recompiled too.
 */
public final class R$anim {
  /**
   * Values in this class rise with the alphabetical order of the field names but are not
   * consecutive.
   */
  public static final int abc_fade_in = 0x7f060000;
  public static final int abc_fade_out = 0x7f060001;
  public static final int abc_grow_fade_in_from_bottom = 0x7f060003;
  public static final int abc_popup_enter = 0x7f060004;
  public static final int abc_popup_exit = 0x7f060005;
  public static final int abc_shrink_fade_out_from_bottom = 0x7f060006;
  public static final int abc_slide_in_bottom = 0x7f060007;
  public static final int abc_slide_in_top = 0x7f060008;
  public static final int abc_slide_out_bottom = 0x7f060009;
  public static final int abc_slide_out_top = 0x7f06000a;
  public static final int abc_tooltip_enter = 0x7f06000b;
  public static final int abc_tooltip_exit = 0x7f06000c;
  public static final int alpha_in = 0x7f06000d;
  public static final int alpha_out = 0x7f06000e;
  public static final int bt_search_view_collapse_animation = 0x7f060013;
  public static final int bt_search_view_expand_animation = 0x7f060014;
  public static final int design_bottom_sheet_slide_in = 0x7f060019;
  public static final int design_bottom_sheet_slide_out = 0x7f06001a;
  public static final int design_snackbar_in = 0x7f06001b;
  public static final int design_snackbar_out = 0x7f06001c;
  public static final int popup_full_window_in = 0x7f060023;
  public static final int popup_full_window_out = 0x7f060024;
  public static final int popup_hide = 0x7f060025;
  public static final int popup_in = 0x7f060026;
  public static final int popup_out = 0x7f060027;
  public static final int popup_show = 0x7f060028;
  public static final int progress_anim = 0x7f060029;
  public static final int progress_in = 0x7f06002b;
  public static final int progress_out = 0x7f06002c;
  public static final int slide_in_from_bottom = 0x7f060037;
  public static final int slide_in_from_top = 0x7f060038;
  public static final int slide_out_to_bottom = 0x7f060039;
  public static final int slide_out_to_top = 0x7f06003a;
}
