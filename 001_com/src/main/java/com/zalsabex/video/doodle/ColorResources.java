package com.zalsabex.video.doodle;

import com.zalsabex.R;

/**
 * The colour resources this package names, each the id the app's resource table gives it.
 */
public final class ColorResources {
    public static final int pick_color0 = R.color.pick_color0;
    public static final int pick_color1 = R.color.pick_color1;
    public static final int pick_color10 = R.color.pick_color10;
    public static final int pick_color11 = R.color.pick_color11;
    public static final int pick_color12 = R.color.pick_color12;
    public static final int pick_color13 = R.color.pick_color13;
    public static final int pick_color14 = R.color.pick_color14;
    public static final int pick_color15 = R.color.pick_color15;
    public static final int pick_color16 = R.color.pick_color16;
    public static final int pick_color17 = R.color.pick_color17;
    public static final int pick_color2 = R.color.pick_color2;
    public static final int pick_color3 = R.color.pick_color3;
    public static final int pick_color4 = R.color.pick_color4;
    public static final int pick_color5 = R.color.pick_color5;
    public static final int pick_color6 = R.color.pick_color6;
    public static final int pick_color7 = R.color.pick_color7;
    public static final int pick_color8 = R.color.pick_color8;
    public static final int pick_color9 = R.color.pick_color9;
}
