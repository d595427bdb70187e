/*
 * Finishes a follow started by FollowClickListener, on the UI thread. A completed request with
 * status 0 marks the button followed and reloads the following list. A nonzero status leaves the
 * button disabled, and a faulted or cancelled task changes nothing except the loading view, which
 * is hidden in every case.
 */
package com.zalsabex.liveshow;

import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.plugin.network.FollowAllResponse;

final class FollowUserResultCallback implements bolts.Continuation {
    final FollowClickListener listener;

    FollowUserResultCallback(FollowClickListener followClickListener) {
        this.listener = followClickListener;
    }

    @Override
    public final Object then(bolts.Task task) {
        if (task.isCompleted() && !task.isFaulted() && !task.isCancelled()) {
            FollowAllResponse response = (FollowAllResponse) task.getResult();
            Logger.info("follow %s", response.toString());
            if (response.statusCode == 0) {
                this.listener.followView.followButton.setFollowed(true);
                this.listener.followView.callback.loadFollowing();
                Logger.info("follow mFollowingRefresh.refreshFollowList();");
            } else {
                this.listener.followView.followButton.setEnabled(false);
            }
        }
        this.listener.followView.callback.hideLoading();
        return null;
    }
}
