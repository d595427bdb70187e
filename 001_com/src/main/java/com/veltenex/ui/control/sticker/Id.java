package com.veltenex.ui.control.sticker;

import com.zalsabex.R;

/**
 * The view id resources this package names, each the id the app's resource table gives it.
 */
public final class Id {
    public static final int bt_sticker_loadimg = R.id.bt_sticker_loadimg;
    public static final int bt_sticker_progressbar = R.id.bt_sticker_progressbar;
    public static final int indicatorID = R.id.indicatorID;
    public static final int menu_panel = R.id.menu_panel;
    public static final int progress_status = R.id.progress_status;
}
