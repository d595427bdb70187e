package com.zalsabex.liveshow;

import com.zalsabex.R;

/**
 * The layout resources this package names, each the id the app's resource table gives it.
 */
public final class LayoutIds {
    public static final int activity_pc_live_show = R.layout.activity_pc_live_show;
    public static final int layout_ranking_view = R.layout.layout_ranking_view;
}
