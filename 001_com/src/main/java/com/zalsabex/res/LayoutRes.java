package com.zalsabex.res;

import com.zalsabex.R;

/**
 * The layout resources this package names, each the id the app's resource table gives it.
 */
public final class LayoutRes {
    public static final int bt_confirm_dialog_warning_popup = R.layout.bt_confirm_dialog_warning_popup;
}
