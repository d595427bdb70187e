/*
 * Applies the outcome of a follow or unfollow request on the UI thread. Only when the task
 * returned true does it flip the button and add or remove the uid in the followed-id set.
 */
package com.zalsabex.liveshow;

import com.zalsabex.liveshow.widget.TTFollowButton;
import com.ixtefen.android.talktalk.plugin.network.RankEntry;

final class FollowResultCallback implements bolts.Continuation<Boolean, Object> {
    final FollowClickHandler owner;
    final TTFollowButton button;
    final boolean followed;
    final RankEntry item;

    FollowResultCallback(FollowClickHandler owner, TTFollowButton button, boolean followed, RankEntry item) {
        this.owner = owner;
        this.button = button;
        this.followed = followed;
        this.item = item;
    }

    @Override
    public Object then(bolts.Task<Boolean> task) {
        // A null or false result leaves both the button and the set unchanged.
        if (task.getResult() != null && task.getResult()) { // task success
            button.setFollowed(!followed);
            if (followed) {
                owner.pagerAdapter.activity.loadedIds.remove(Integer.valueOf(item.uid));
            } else {
                owner.pagerAdapter.activity.loadedIds.add(Integer.valueOf(item.uid));
            }
        }
        // The progress indicator is hidden in every case, whether or not the request succeeded.
        owner.pagerAdapter.activity._hideOp();
        return null;
    }
}
