package com.zalsabex.video.doodle;

import com.zalsabex.R;

/**
 * The drawable resources this package names, each the id the app's resource table gives it.
 */
public final class DrawableRes {
    public static final int pick_bg_color0 = R.drawable.pick_bg_color0;
    public static final int pick_bg_color0_70 = R.drawable.pick_bg_color0_70;
    public static final int pick_bg_color1 = R.drawable.pick_bg_color1;
    public static final int pick_bg_color10 = R.drawable.pick_bg_color10;
    public static final int pick_bg_color10_70 = R.drawable.pick_bg_color10_70;
    public static final int pick_bg_color11 = R.drawable.pick_bg_color11;
    public static final int pick_bg_color11_70 = R.drawable.pick_bg_color11_70;
    public static final int pick_bg_color12 = R.drawable.pick_bg_color12;
    public static final int pick_bg_color12_70 = R.drawable.pick_bg_color12_70;
    public static final int pick_bg_color13 = R.drawable.pick_bg_color13;
    public static final int pick_bg_color13_70 = R.drawable.pick_bg_color13_70;
    public static final int pick_bg_color14 = R.drawable.pick_bg_color14;
    public static final int pick_bg_color14_70 = R.drawable.pick_bg_color14_70;
    public static final int pick_bg_color15 = R.drawable.pick_bg_color15;
    public static final int pick_bg_color15_70 = R.drawable.pick_bg_color15_70;
    public static final int pick_bg_color16 = R.drawable.pick_bg_color16;
    public static final int pick_bg_color16_70 = R.drawable.pick_bg_color16_70;
    public static final int pick_bg_color17 = R.drawable.pick_bg_color17;
    public static final int pick_bg_color17_70 = R.drawable.pick_bg_color17_70;
    public static final int pick_bg_color1_70 = R.drawable.pick_bg_color1_70;
    public static final int pick_bg_color2 = R.drawable.pick_bg_color2;
    public static final int pick_bg_color2_70 = R.drawable.pick_bg_color2_70;
    public static final int pick_bg_color3 = R.drawable.pick_bg_color3;
    public static final int pick_bg_color3_70 = R.drawable.pick_bg_color3_70;
    public static final int pick_bg_color4 = R.drawable.pick_bg_color4;
    public static final int pick_bg_color4_70 = R.drawable.pick_bg_color4_70;
    public static final int pick_bg_color5 = R.drawable.pick_bg_color5;
    public static final int pick_bg_color5_70 = R.drawable.pick_bg_color5_70;
    public static final int pick_bg_color6 = R.drawable.pick_bg_color6;
    public static final int pick_bg_color6_70 = R.drawable.pick_bg_color6_70;
    public static final int pick_bg_color7 = R.drawable.pick_bg_color7;
    public static final int pick_bg_color7_70 = R.drawable.pick_bg_color7_70;
    public static final int pick_bg_color8 = R.drawable.pick_bg_color8;
    public static final int pick_bg_color8_70 = R.drawable.pick_bg_color8_70;
    public static final int pick_bg_color9 = R.drawable.pick_bg_color9;
    public static final int pick_bg_color9_70 = R.drawable.pick_bg_color9_70;
    public static final int pick_color0 = R.drawable.pick_color0;
    public static final int pick_color1 = R.drawable.pick_color1;
    public static final int pick_color10 = R.drawable.pick_color10;
    public static final int pick_color11 = R.drawable.pick_color11;
    public static final int pick_color12 = R.drawable.pick_color12;
    public static final int pick_color13 = R.drawable.pick_color13;
    public static final int pick_color14 = R.drawable.pick_color14;
    public static final int pick_color15 = R.drawable.pick_color15;
    public static final int pick_color16 = R.drawable.pick_color16;
    public static final int pick_color17 = R.drawable.pick_color17;
    public static final int pick_color2 = R.drawable.pick_color2;
    public static final int pick_color3 = R.drawable.pick_color3;
    public static final int pick_color4 = R.drawable.pick_color4;
    public static final int pick_color5 = R.drawable.pick_color5;
    public static final int pick_color6 = R.drawable.pick_color6;
    public static final int pick_color7 = R.drawable.pick_color7;
    public static final int pick_color8 = R.drawable.pick_color8;
    public static final int pick_color9 = R.drawable.pick_color9;
    public static final int text_ic_exp = R.drawable.text_ic_exp;
    public static final int text_ic_exp_black = R.drawable.text_ic_exp_black;
}
