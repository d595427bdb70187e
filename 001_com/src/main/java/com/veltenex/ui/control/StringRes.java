package com.veltenex.ui.control;

import com.zalsabex.R;

/**
 * The string resources this package names, each the id the app's resource table gives it.
 */
public final class StringRes {
    public static final int bt_confirm = R.string.bt_confirm;
    public static final int bt_result = R.string.bt_result;
    public static final int bt_send = R.string.bt_send;
    public static final int bt_view = R.string.bt_view;
    public static final int bt_vote = R.string.bt_vote;
    public static final int label_from = R.string.label_from;
    public static final int label_hour_unit_plural_short = R.string.label_hour_unit_plural_short;
    public static final int notification_max_plus = R.string.notification_max_plus;
    public static final int s_he = R.string.s_he;
    public static final int s_she = R.string.s_she;
    public static final int s_you_alike_some_one = R.string.s_you_alike_some_one;
}
