/*
 * Wraps TencentPlayerActivity.showStreamEnded in a Runnable, so that it can be posted or scheduled
 * to run later.
 */
package com.ixtefen.android.talktalk.plugin;

final class PlayerUpdateRunnable implements Runnable {
    final TencentPlayerActivity activity;

    PlayerUpdateRunnable(TencentPlayerActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        TencentPlayerActivity.showStreamEnded(this.activity);
    }
}
