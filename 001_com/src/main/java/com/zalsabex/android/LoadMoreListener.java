/*
 * A load-more callback that asks the activity's current model for the next page for the stored
 * uid.
 */
package com.zalsabex.android;

import com.zalsabex.video.ActionCallback;
import com.zalsabex.video.FollowModel;

public final class LoadMoreListener implements ActionCallback {
    final FollowListActivity activity;
    final int position;

    @Override
    public void execute() {
        // The model is fetched at call time and skipped when null, as it is when no session was
        // active.
        FollowModel model = this.activity.getModel();
        if (model != null) {
            model.loadMore(this.position);
        }

    }

    LoadMoreListener(FollowListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }
}
