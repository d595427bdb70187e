/*
 * Callback for the block confirmation popup; it acts only when the button flag is false and does
 * nothing when it is true.
 */
package com.zalsabex.ui.view.calling.voice;

import com.zalsabex.R;
import com.veltenex.data.RequestId;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.account.BuddyManager;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.ui.control.ConfirmBoxCallback;

final class BlockConfirmCallback implements ConfirmBoxCallback {
    final BTCallingVoiceView view;

    BlockConfirmCallback (final BTCallingVoiceView view) {
        this.view = view;
    }

    @Override
    public void onBBPopupConfirmBoxButtonClicked(final boolean b) {
        if (!b) {
            // A fresh RequestId for each attempt, stored on the view so that only the
            // acknowledgement for this request is handled.
            view.requestId = new RequestId();
            final BuddyManager buddyManager = BuddyManager.getInstance();
            final int requestStatus = buddyManager.checkPermission(this.view.userId, view.requestId);
            // The checkPermission result chooses the outcome: 228 shows a generic error toast, -1
            // shows a network error toast, and any other value shows the wait indicator until the
            // acknowledgement arrives.
            if (requestStatus == 228) {
                ToastManager.showToastRes(R.string.alert_error);
            }
            else if (requestStatus == -1) {
                ToastManager.showToastRes(R.string.hud_error_network);
            }
            else {
                this.view._displayOp(ResourceUtil.getString(R.string.label_please_wait), true);
            }
        }
    }
}
