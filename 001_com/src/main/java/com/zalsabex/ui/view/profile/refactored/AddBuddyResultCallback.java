/*
 * Runs on the UI thread with the Boolean from AddBuddyRequestTask. TRUE records the request, marks
 * the profile section's extra item as pending-sent and shows a toast; FALSE opens a direct-reject
 * dialog.
 */
package com.zalsabex.ui.view.profile.refactored;

import com.zalsabex.R;
import com.zalsabex.ui.view.buddy.add.BTAddBuddyDirectRejectDialog;
import com.veltenex.log.Logger;
import com.veltenex.manager.account.BuddyRequestManager;
import com.veltenex.manager.core.ToastManager;

final class AddBuddyResultCallback implements bolts.Continuation {
    final AddBuddyRequestListener parent;
    final int userId;

    AddBuddyResultCallback(AddBuddyRequestListener parent, int userId) {
        this.parent = parent;
        this.userId = userId;
    }

    @Override
    public final Object then(bolts.Task task) {
        // A faulted task has a null result, which matches neither branch, so only the logging
        // below runs for it.
        if (Boolean.TRUE.equals(task.getResult())) {
            BuddyRequestManager.getInstance().recordRequest(userId);
            ((ProfileSectionBuilder) parent.profileView.mSection).extraItemHost.setPendingSent();
            ToastManager.showToastRes(R.string.label_request_sent);
        } else if (Boolean.FALSE.equals(task.getResult())) {
            BTAddBuddyDirectRejectDialog dialog = new BTAddBuddyDirectRejectDialog(parent.profileView.getContext());
            dialog.show();
        }

        if (task.isFaulted()) {
            Logger.logException(task.getError());
        }

        return null;
    }
}
