/*
 * On a report acknowledgement, shows a success toast, clears the registration flag, cancels the
 * timeout and hides the overlay.
 */
package com.zalsabex.buzz.ui.detail;

import com.zalsabex.buzz.R;
import com.veltenex.notify.Listener;
import com.veltenex.loop.LoopManager;
import com.veltenex.manager.core.ToastManager;

class ReportSuccessListener implements Listener {
    final BTBuzzDetailView detailView;

    ReportSuccessListener(BTBuzzDetailView view) {
        detailView = view;
    }

    public void fire(Object data) {
        ToastManager.showToastRes(R.string.hud_report_success);
        // Unregistering is posted to run later on the loop rather than inside this fire call.
        LoopManager.getInstance().post(new ReportCleanupTask(this));
        detailView.isReportCallbkSet = false;
        LoopManager.getInstance().removeCallbacks(detailView.mSubmitTimer);
        detailView._hideOp();
    }
}
