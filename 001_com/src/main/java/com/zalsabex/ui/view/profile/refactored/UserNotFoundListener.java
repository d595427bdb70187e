/*
 * Handles a server error reply. Only when the reply's RequestId bytes equal
 * profileView.pendingCallback, which AcceptFriendRequestListener sets, does it act. It then hides
 * the overlay, cancels the profileEventHandler timeout, shows a user-not-found toast, resets the
 * stored user state and closes the activity.
 */
package com.zalsabex.ui.view.profile.refactored;

import Auth.S2C.ErrorInfo;

import com.zalsabex.R;
import com.veltenex.data.RequestId;
import com.veltenex.notify.Listener;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.orm.main.UserDatabase;

final class UserNotFoundListener implements Listener {
    final BBUserProfileView profileView;

    UserNotFoundListener(BBUserProfileView view) {
        profileView = view;
    }

    @Override
    public final void fire(Object data) {
        ErrorInfo errInfo = (ErrorInfo) data;
        // A reply without a RequestId is ignored.
        if (errInfo.RequestId != null
                && new RequestId(errInfo.RequestId.toByteArray()).equals(profileView.pendingCallback)) {
            profileView._hideOp();
            LoopScheduler.getInstance().cancel(profileView.profileEventHandler);
            ToastManager.showToastRes(R.string.text_ack_user_not_found);
            UserDatabase.getInstance().buddyStore.resetUserState(profileView.userId);
            profileView.finishActivity();
        }
    }
}
