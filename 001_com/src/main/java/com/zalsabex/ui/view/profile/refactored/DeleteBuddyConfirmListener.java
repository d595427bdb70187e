/*
 * When the delete box is confirmed, sends a delete-buddy request, shows a wait overlay and
 * schedules profileEventHandler with a delay of 10000. BuddyStatusEventListener cancels that
 * handler when a matching list change arrives.
 */
package com.zalsabex.ui.view.profile.refactored;

import com.veltenex.loop.LoopScheduler;
import com.veltenex.net.AuthRequests;
import com.veltenex.ui.control.ConfirmBoxCallback;

final class DeleteBuddyConfirmListener implements ConfirmBoxCallback {
    final BBUserProfileView profileView;

    DeleteBuddyConfirmListener(BBUserProfileView view) {
        profileView = view;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean canceled) {
        if (!canceled) {
            AuthRequests.getInstance();
            AuthRequests.deleteBuddy(profileView.userId);
            profileView._displayOp(com.veltenex.log.ResourceUtil.getString(com.zalsabex.R.string.label_please_wait), false);
            LoopScheduler.getInstance().schedule(profileView.profileEventHandler, 10000);
        }
    }
}
