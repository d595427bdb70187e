/*
 * Continuation that runs after the league list loads. It ignores the task's result and shows the
 * list and page given at construction instead. It sets the pager's offscreen limit to the list
 * size, fills the adapter, jumps to the page and calls _hideOp.
 */
package com.zalsabex.liveshow;

import com.ixtefen.android.talktalk.plugin.network.LeagueList;

import java.util.ArrayList;

final class RankingLoadCallback implements bolts.Continuation<LeagueList, Object> {
    final RankingActivity activity;
    final ArrayList list;
    final int page;

    RankingLoadCallback(RankingActivity activity, ArrayList list, int page) {
        this.activity = activity;
        this.list = list;
        this.page = page;
    }

    public final Object then(bolts.Task<LeagueList> task) {
        activity.viewPager.setOffscreenPageLimit(list.size());
        activity.adapter.setData(list);
        // The adapter is filled before the current item is set, so the requested page exists when
        // it is selected.
        activity.viewPager.setCurrentItem(page);
        activity._hideOp();
        return null;
    }
}
