package com.zalsabex.liveshow;

import com.zalsabex.R;

/**
 * The drawable resources this package names, each the id the app's resource table gives it.
 */
public final class DrawableRes {
    public static final int avatar_def = R.drawable.avatar_def;
    public static final int button_talktalk_follow_bg = R.drawable.button_talktalk_follow_bg;
    public static final int button_talktalk_following_bg = R.drawable.button_talktalk_following_bg;
    public static final int ele_ic_follow = R.drawable.ele_ic_follow;
    public static final int live_rank_ic_copper = R.drawable.live_rank_ic_copper;
    public static final int live_rank_ic_gold = R.drawable.live_rank_ic_gold;
    public static final int live_rank_ic_selver = R.drawable.live_rank_ic_selver;
    public static final int live_show_place_holder_l = R.drawable.live_show_place_holder_l;
    public static final int live_show_place_holder_s = R.drawable.live_show_place_holder_s;
}
