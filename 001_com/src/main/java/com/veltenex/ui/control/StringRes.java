package com.veltenex.ui.control;

import com.zalsabex.R;

/**
 * The string resources this package names, each the id the app's resource table gives it.
 */
public final class StringRes {
    public static final int bt_confirm = R.string.bt_confirm;
    public static final int bt_send = R.string.bt_send;
    public static final int label_from = R.string.label_from;
}
