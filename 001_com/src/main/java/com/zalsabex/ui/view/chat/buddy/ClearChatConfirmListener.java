/*
 * On confirmation, asks AuthRequests to delete the buddy with owner.userId. If the request is
 * accepted, it shows a wait message and schedules the owner's viewRefreshTask after
 * pollIntervalMs. Otherwise it shows a network error toast. Cancelling does nothing.
 */
package com.zalsabex.ui.view.chat.buddy;

import com.zalsabex.R;
import com.veltenex.log.ResourceUtil;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.net.AuthRequests;
import com.veltenex.ui.control.PopupCallback;

class ClearChatConfirmListener implements PopupCallback {

    final BTBuddyChatConfigView owner;

    /* package */ClearChatConfirmListener(BTBuddyChatConfigView bTBuddyChatConfigView) {
        owner = bTBuddyChatConfigView;
    }

    @Override
    public void onBBPopupConfirmBoxButtonClicked(boolean cancelled) {
        if (!cancelled) {
            if (AuthRequests.getInstance().deleteBuddy(owner.userId)) {
                owner._displayOp(ResourceUtil.getString(R.string.label_please_wait), false);
                // Returning here keeps the error toast below for a rejected request only.
                LoopScheduler.getInstance().schedule(owner.viewRefreshTask, owner.pollIntervalMs);
                return;
            }
            ToastManager.showToastRes(R.string.hud_error_network);
        }
    }
};
