/*
 * When the offline view's confirm action fires, this shows the loading tip, starts playing the
 * stream again and schedules the idle timeout.
 */
package com.zalsabex.liveshow;

import com.ixtefen.android.talktalk.widget.ConfirmCallback;

final class LoadingCallback implements ConfirmCallback {
    final LoadingRunnable parent;
    LoadingCallback(LoadingRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm() {
        parent.activity.offlineView.setLoadingTip(parent.activity.getResources().getString(StringRes.tt_loading));
        parent.activity.videoView.play(parent.activity.streamUrl);
        // The timeout is posted to run 15000 ms (15 s) later on the activity's handler.
        parent.activity.handler.postDelayed(parent.activity.idleTimeout, 15000);
    }
}
