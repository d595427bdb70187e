/*
 * Declares public static final int constants, all with the 0x7f06 prefix, and nothing else: no
 * methods run and no state changes. Values rise strictly from top to bottom, so every constant is
 * distinct from the others.
 */
package com.zalsabex.resource;

/**
 * Each field is a constant variable, so javac copies its value into the classes that read it. A
 * changed value reaches those classes only after they are recompiled. Because the values are
 * distinct, any of them can share one switch as case labels.
 */
public final class AnimRes {
    public static final int abc_fade_in = 0x7f060000;
    public static final int abc_fade_out = 0x7f060001;
    /**
     * Values are not consecutive: the line above holds 0x7f060001 and this one 0x7f060003, so no
     * ID can be derived from a neighbour's.
     */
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
