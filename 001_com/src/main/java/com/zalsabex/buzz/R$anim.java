/*
 * Holds int identifiers for animation resources, one field per resource, which callers pass to
 * resource-loading calls by field name rather than by value. Every field is public static final,
 * and the class is final with only a no-argument constructor, so it is only used statically. Two
 * fields get their values in a static initializer instead of at declaration.
 */
package com.zalsabex.buzz;

public final class R$anim {
    public static final int abc_fade_in = 2131099648;
    public static final int abc_fade_out = 2131099649;
    public static final int abc_fade_out_clone = 2131099650;
    public static final int abc_grow_fade_in_from_bottom = 2131099651;
    public static final int abc_popup_enter = 2131099652;
    public static final int abc_popup_exit = 2131099653;
    public static final int abc_shrink_fade_out_from_bottom = 2131099654;
    public static final int abc_slide_in_bottom = 2131099655;
    public static final int abc_slide_in_top = 2131099656;
    public static final int abc_slide_out_bottom = 2131099657;
    public static final int abc_slide_out_top = 2131099658;
    public static final int abc_tooltip_enter = 2131099659;
    public static final int abc_tooltip_exit = 2131099660;
    public static final int alpha_in = 2131099661;
    public static final int alpha_out = 2131099662;
    public static final int banner_flash_disappear = 2131099663;
    public static final int banner_flash_slide = 2131099664;
    public static final int banner_quantity_scale_down = 2131099665;
    public static final int banner_quantity_scale_up = 2131099666;
    public static final int bt_search_view_collapse_animation = 2131099667;
    public static final int bt_search_view_expand_animation = 2131099668;
    public static final int check_in_pop_jump = 2131099672;
    public static final int design_bottom_sheet_slide_in = 2131099673;
    public static final int design_bottom_sheet_slide_out = 2131099674;
    public static final int design_snackbar_in = 2131099675;
    public static final int design_snackbar_out = 2131099676;
    public static final int fade_out_anim = 2131099677;
    public static final int input_method_anim = 2131099679;
    public static final int like_appear_anim = 2131099680;
    public static final int like_bounce = 2131099681;
    public static final int like_disappear_anim = 2131099682;
    public static final int popup_full_window_in = 2131099683;
    public static final int popup_full_window_out = 2131099684;
    public static final int popup_hide = 2131099685;
    public static final int popup_in = 2131099686;
    public static final int popup_out = 2131099687;
    public static final int popup_show = 2131099688;
    /**
     * Declared without a value, so it is not a compile-time constant. Other classes read it at run
     * time instead of having the number inlined, and it cannot appear as a switch case label. The
     * static block below must give it exactly one value.
     */
    public static final int progress_anim;
    public static final int progress_in = 2131099691;
    /**
     * A blank final like progress_anim: it too is assigned only in the static block and is not
     * inlined into callers.
     */
    public static final int progress_out;
    public static final int rotate_anim = 2131099697;
    public static final int scale_in = 2131099698;
    public static final int slide_fade_in_rtl = 2131099699;
    public static final int slide_fade_in_up = 2131099700;
    public static final int slide_fade_out_up = 2131099701;
    public static final int slide_horizontal = 2131099702;
    public static final int slide_in_from_bottom = 2131099703;
    public static final int slide_in_from_top = 2131099704;
    public static final int slide_out_to_bottom = 2131099705;
    public static final int slide_out_to_top = 2131099706;
    public static final int slide_up_one_row = 2131099707;
    public static final int small_like_scale_anim = 2131099708;
    public static final int user_popup_appear = 2131099709;
    public static final int user_popup_disappear = 2131099710;
    public static final int zoom_in = 2131099711;

    static {
        progress_anim = 2131099689;
        progress_out = 2131099692;
    }

    public R$anim() {
    }
}
