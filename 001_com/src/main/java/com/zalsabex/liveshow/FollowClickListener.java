package com.zalsabex.liveshow;

import android.view.View;

/**
 * Starts following the single DJ shown in DJFollowView.
 */
final class FollowClickListener implements View.OnClickListener {
    final DJFollowView followView;

    FollowClickListener(DJFollowView dJFollowView) {
        this.followView = dJFollowView;
    }

    @Override
    public final void onClick(View view) {
        // The button is disabled while the request runs so it cannot be sent twice.
        // FollowUserResultCallback hides the loading view.
        this.followView.followButton.setEnabled(false);
        this.followView.callback.showLoading();
        bolts.Task.callInBackground(new FollowUserCallable(this)).continueWith(new FollowUserResultCallback(this), bolts.Task.UI_THREAD_EXECUTOR);
    }
}
