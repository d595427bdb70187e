/*
 * Maps 35 animation names to fixed int identifiers, one public static final int per name, with no
 * state or behaviour, so callers simply read the constants. The values run without gaps from
 * 2130968576 to 2130968610, in the same alphabetical order as the names.
 */
package com.zalsabex.bars;

public final class R$anim {
    /**
     * Each field is a compile-time constant, so Java copies its value into every class that reads
     * it. Changing a number here has no effect on those classes until they are recompiled. The
     * same rule lets these names serve as switch case labels.
     */
    public static final int abc_fade_in = 2130968576;
    public static final int abc_fade_out = 2130968577;
    public static final int abc_slide_in_bottom = 2130968578;
    public static final int abc_slide_in_top = 2130968579;
    public static final int abc_slide_out_bottom = 2130968580;
    public static final int abc_slide_out_top = 2130968581;
    public static final int alpha_in = 2130968582;
    public static final int alpha_out = 2130968583;
    public static final int bt_search_view_collapse_animation = 2130968584;
    public static final int bt_search_view_expand_animation = 2130968585;
    public static final int call_avatar_shake = 2130968586;
    public static final int chatview_media_btn_rotation_back = 2130968587;
    public static final int chatview_media_btn_rotation_right = 2130968588;
    public static final int check_in_pop_jump = 2130968589;
    public static final int popup_full_window_in = 2130968590;
    public static final int popup_full_window_out = 2130968591;
    public static final int popup_hide = 2130968592;
    public static final int popup_in = 2130968593;
    public static final int popup_out = 2130968594;
    public static final int popup_show = 2130968595;
    public static final int progress_anim = 2130968596;
    public static final int progress_anim_anti = 2130968597;
    public static final int progress_in = 2130968598;
    public static final int progress_out = 2130968599;
    public static final int radar_appearing = 2130968600;
    public static final int radar_avatar_fade = 2130968601;
    public static final int radar_fading = 2130968602;
    public static final int radar_scale = 2130968603;
    public static final int scale_to_show = 2130968604;
    public static final int slide_in_from_bottom = 2130968605;
    public static final int slide_in_from_top = 2130968606;
    public static final int slide_out_to_bottom = 2130968607;
    public static final int slide_out_to_top = 2130968608;
    public static final int zoomin = 2130968609;
    /**
     * The last value, 2130968610, equals the first value, 2130968576, plus 34. That matches 35
     * fields with no number skipped or repeated.
     */
    public static final int zoomout = 2130968610;
}
