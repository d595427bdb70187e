/*
 * Sends a report about the shown item once the user finishes typing a reason. If the view's
 * listeners are not yet registered, it registers the report ack and error listeners. It then shows
 * a please-wait overlay, sends the report and schedules the view's timeout.
 */
package com.zalsabex.buzz.ui.detail;

import com.zalsabex.buzz.R;
import com.veltenex.data.RequestId;
import com.veltenex.log.ResourceUtil;
import com.veltenex.net.AuthRequests;
import com.veltenex.loop.LoopManager;
import com.veltenex.manager.notification.NetworkNotificationManager;
import com.veltenex.ui.control.InputCallback;

class ReportReasonCallback implements InputCallback {
    final BTBuzzDetailView detailView;
    final int code;
    final String info;

    ReportReasonCallback(BTBuzzDetailView view, int reportCode, String s) {
        detailView = view;
        code = reportCode;
        info = s;
    }

    /**
     * Cancelling leaves listeners, overlay and timer untouched.
     */
    public void onCancel() {
    }

    public void onFinish(String content) {
        // The flag keeps repeated submits from registering the same listeners twice. The success
        // listener clears it after unregistering them.
        if (!detailView.isReportCallbkSet) {
            NetworkNotificationManager.getInstance().onReportAck().register(detailView.mOnReportAck);
            NetworkNotificationManager.getInstance().onReportAckError().register(detailView.mOnReportAckError);
            detailView.isReportCallbkSet = true;
        }

        detailView._displayOp(ResourceUtil.getString(R.string.label_please_wait), false);

        RequestId requestId = new RequestId();
        AuthRequests.getInstance();
        // For content "spam" the reason sent is "User input reasons:spam", a newline, then info.
        AuthRequests.reportBuzz(detailView.mItemInfo.getUserId(), code, "User input reasons:" + content + '\n' + info, requestId, detailView.mItemInfo.getItemId(), detailView.mItemInfo.getClubId());
        // If no ack or error arrives within 10000 ms, the timer hides the overlay and shows a
        // network error.
        LoopManager.getInstance().postDelayed(detailView.mSubmitTimer, 10000);
    }
}
