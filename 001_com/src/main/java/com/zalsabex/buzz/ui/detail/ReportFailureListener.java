/*
 * On a report error, hides the progress overlay and cancels the pending timeout, so its network
 * error toast is not shown.
 */
package com.zalsabex.buzz.ui.detail;

import com.veltenex.notify.Listener;
import com.veltenex.loop.LoopManager;

class ReportFailureListener implements Listener {
    final BTBuzzDetailView detailView;

    ReportFailureListener(BTBuzzDetailView view) {
        detailView = view;
    }

    public void fire(Object data) {
        detailView._hideOp();
        LoopManager.getInstance().removeCallbacks(detailView.mSubmitTimer);
    }
}
