package com.zalsabex.locationservice;

import com.zalsabex.R;

/**
 * The drawable resources this package names, each the id the app's resource table gives it.
 */
public final class DrawableIds {
    public static final int address_item_bg_style = R.drawable.address_item_bg_style;
    public static final int location_indicator = R.drawable.location_indicator;
    public static final int titlebar_ic_menu_a = R.drawable.titlebar_ic_menu_a;
    public static final int titlebar_ic_send_a = R.drawable.titlebar_ic_send_a;
}
