/*
 * When run, installs a LoadingCallback on the activity's offline view, so confirming there retries
 * playback.
 */
package com.zalsabex.liveshow;

final class LoadingRunnable implements Runnable {
    final RtmpVideoActivity activity;
    LoadingRunnable(RtmpVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.offlineView.setConfirmCallback(new LoadingCallback(this));
    }
}
