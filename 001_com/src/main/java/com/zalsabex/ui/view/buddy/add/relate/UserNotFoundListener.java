/*
 * Handles the ban notifier reply for a pending friend request: cancels the 10 second timeout task,
 * hides the operation display, shows a user-not-found toast, resets the pending user's stored
 * state and reloads the list.
 */
package com.zalsabex.ui.view.buddy.add.relate;

import com.zalsabex.R;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.Listener;
import com.veltenex.orm.main.UserDatabase;

final class UserNotFoundListener implements Listener {
    final BTBuddyRelateView relateView;

    UserNotFoundListener(BTBuddyRelateView bTBuddyRelateView) {
        this.relateView = bTBuddyRelateView;
    }

    @Override
    public final void fire(Object obj) {
        LoopScheduler.getInstance().cancel(this.relateView.timeoutTask);
        this.relateView._hideOp();
        ToastManager.showToastRes(R.string.text_ack_user_not_found);
        UserDatabase.getInstance().buddyStore.resetUserState(this.relateView.pendingUserId);
        this.relateView.relateList.reload();
    }
}
