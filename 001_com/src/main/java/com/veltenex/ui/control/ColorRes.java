package com.veltenex.ui.control;

import com.zalsabex.R;

/**
 * The colour resources this package names, each the id the app's resource table gives it.
 */
public final class ColorRes {
    public static final int bt_primary_dark_gray = R.color.bt_primary_dark_gray;
    public static final int zalsabex_common_white_bg = R.color.zalsabex_common_white_bg;
    public static final int zalsabex_date_picker_highlight = R.color.zalsabex_date_picker_highlight;
    public static final int zalsabex_date_picker_normal = R.color.zalsabex_date_picker_normal;
}
