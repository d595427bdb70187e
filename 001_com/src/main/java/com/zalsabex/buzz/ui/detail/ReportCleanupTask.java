/*
 * Unregisters the detail view's report acknowledgement and report error listeners. It reaches the
 * view through the success listener that posted this task to the loop.
 */
package com.zalsabex.buzz.ui.detail;

import com.veltenex.manager.notification.NetworkNotificationManager;

class ReportCleanupTask implements Runnable {
    final ReportSuccessListener listener;

    ReportCleanupTask(ReportSuccessListener successListener) {
        listener = successListener;
    }

    public void run() {
        NetworkNotificationManager.getInstance().onReportAck().unregister(listener.detailView.mOnReportAck);
        NetworkNotificationManager.getInstance().onReportAckError().unregister(listener.detailView.mOnReportAckError);
    }
}
