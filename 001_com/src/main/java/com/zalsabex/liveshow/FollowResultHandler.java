/*
 * Applies the result of a follow request to the user list of the UserItemClickListener's activity.
 * It then hides that activity's operation view whatever the outcome.
 */
package com.zalsabex.liveshow;

import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.plugin.network.FollowAllResponse;
import com.ixtefen.android.talktalk.plugin.network.UserProfile;

final class FollowResultHandler implements bolts.Continuation {
    final UserItemClickListener listener;
    final UserProfile user;

    FollowResultHandler(UserItemClickListener userItemClickListener, UserProfile userProfile) {
        this.listener = userItemClickListener;
        this.user = userProfile;
    }

    @Override
    public final Object then(bolts.Task task) {
        if (task.isCompleted()) {
            FollowAllResponse response = (FollowAllResponse) task.getResult();
            Logger.info("follow %s", String.valueOf(response));
            // Only status code 0 counts as success. The profile is marked followed, and its row,
            // found with indexOf, gets one more follower and is redrawn; a profile no longer in
            // the list is only marked.
            if (response != null && response.statusCode == 0) {
                this.user.followed = true;
                int indexOf = this.listener.activity.users.indexOf(this.user);
                if (indexOf >= 0) {
                    this.listener.activity.users.get(indexOf).followerNum++;
                    this.listener.activity.adapter.notifyItemChanged(indexOf);
                }
            }
        }
        this.listener.activity._hideOp();
        return null;
    }
}
