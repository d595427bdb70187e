/*
 * Routes LiveShowUiCallback events to the activity: onShow shows the pause tip, onRefresh shows
 * the stream-ended state, and onHide dismisses a visible offline view and cancels the pending
 * pauseTimeoutRunnable on the activity's handler.
 */
package com.ixtefen.android.talktalk.plugin;

import android.view.View;

final class TencentPlayerControlHandler implements LiveShowUiCallback {
    final TencentPlayerActivity activity;

    TencentPlayerControlHandler(TencentPlayerActivity activity) {
        this.activity = activity;
    }

    public final void onShow() {
        TencentPlayerActivity.showPauseTip(this.activity);
    }

    public final void onHide() {
        if(this.activity.offlineView.getVisibility() == View.VISIBLE) {
            this.activity.offlineView.dismiss();
        }

        this.activity.handler.removeCallbacks(this.activity.pauseTimeoutRunnable);
    }

    public final void onRefresh() {
        TencentPlayerActivity.showStreamEnded(this.activity);
    }
}
