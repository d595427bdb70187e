package com.veltenex.ui.control;

import com.zalsabex.R;

/**
 * The view id resources this package names, each the id the app's resource table gives it.
 */
public final class Id {
    public static final int app_name = R.id.app_name;
    public static final int cancel_btn = R.id.cancel_btn;
    public static final int confirm_btn = R.id.confirm_btn;
    public static final int contentView = R.id.contentView;
    public static final int menuItemDivider = R.id.menuItemDivider;
    public static final int menu_panel = R.id.menu_panel;
    public static final int menu_title = R.id.menu_title;
    public static final int menuitem_title = R.id.menuitem_title;
    public static final int screenshot_title = R.id.screenshot_title;
    public static final int thumb_img = R.id.thumb_img;
}
