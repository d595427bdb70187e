package com.zalsabex.liveshow;

import com.zalsabex.R;

/**
 * The string resources this package names, each the id the app's resource table gives it.
 */
public final class StringRes {
    public static final int bt_dj_offline = R.string.bt_dj_offline;
    public static final int bt_follow = R.string.bt_follow;
    public static final int bt_follow_plus = R.string.bt_follow_plus;
    public static final int bt_following = R.string.bt_following;
    public static final int bt_live_streaming_not_available = R.string.bt_live_streaming_not_available;
    public static final int bt_quantity_exceed = R.string.bt_quantity_exceed;
    public static final int bt_quantity_hint = R.string.bt_quantity_hint;
    public static final int bt_talktalk_unfollow = R.string.bt_talktalk_unfollow;
    public static final int bt_unfollow = R.string.bt_unfollow;
    public static final int hud_error_network = R.string.hud_error_network;
    public static final int label_follow_dj_id = R.string.label_follow_dj_id;
    public static final int ranking_family_badge = R.string.ranking_family_badge;
    public static final int tt_dj_id = R.string.tt_dj_id;
    public static final int tt_followers_s = R.string.tt_followers_s;
    public static final int tt_gift_insufficient_silver_balance = R.string.tt_gift_insufficient_silver_balance;
    public static final int tt_gift_no_singer = R.string.tt_gift_no_singer;
    public static final int tt_loading = R.string.tt_loading;
    public static final int tt_network_error_message = R.string.tt_network_error_message;
    public static final int tt_ok = R.string.tt_ok;
    public static final int tt_tip_dj_no_profile = R.string.tt_tip_dj_no_profile;
    public static final int tt_topup = R.string.tt_topup;
    public static final int tt_x_followers = R.string.tt_x_followers;
    public static final int tt_xp_s = R.string.tt_xp_s;
}
