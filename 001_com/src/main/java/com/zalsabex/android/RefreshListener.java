/*
 * A swipe-refresh listener that reloads the activity's current model for the stored uid.
 */
package com.zalsabex.android;

import android.support.v4.widget.SwipeRefreshLayout;

import com.zalsabex.video.FollowModel;

final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final FollowListActivity activity;
    final int position;

    @Override
    public void onRefresh() {
        // Read at call time and null-checked, because the model is null when no session was
        // active.
        FollowModel model = this.activity.getModel();
        if (model != null) {
            model.refresh(this.position);
        }
    }

    RefreshListener(FollowListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }
}
