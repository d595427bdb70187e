/*
 * Links follow taps in the ranking pages to a background follow request, and reads follow state
 * from the ranking activity's set of loaded ids.
 */
package com.zalsabex.liveshow;

import com.zalsabex.liveshow.widget.TTFollowButton;
import com.ixtefen.android.talktalk.plugin.network.RankEntry;

final class FollowClickHandler implements FollowListener {
    final RankingPagerAdapter pagerAdapter;

    FollowClickHandler(RankingPagerAdapter adapter) {
        pagerAdapter = adapter;
    }

    @Override
    public void onFollowClicked(RankEntry item, boolean follow, TTFollowButton button) {
        pagerAdapter.activity._displayOp("", false);
        // The network call runs on a background thread, and its result is applied on the UI
        // thread.
        bolts.Task.callInBackground(new FollowTask(this, item, follow))
            .continueWith(new FollowResultCallback(this, button, follow, item), bolts.Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public boolean isFollowed(String uid) {
        // The uid is parsed with Integer.valueOf, so a non-numeric uid throws
        // NumberFormatException.
        return pagerAdapter.activity.loadedIds != null && pagerAdapter.activity.loadedIds.contains(Integer.valueOf(uid));
    }
}
