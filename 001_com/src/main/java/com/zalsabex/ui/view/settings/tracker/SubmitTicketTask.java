package com.zalsabex.ui.view.settings.tracker;

import android.widget.EditText;

import com.zalsabex.R;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.UserAccount;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.bus.result.CommandResult;
import com.veltenex.request.FeedbackRequest;

/**
 * Sends the tracker form's ticket to the app's makers the way the feedback screen does (command
 * 146), the submitter's name and id in place of an email address.
 */
final class SubmitTicketTask implements Runnable {
    final BTPivotalTrackerSubmitView view;
    final EditText descriptionEdit;
    final EditText titleEdit;

    SubmitTicketTask(BTPivotalTrackerSubmitView view, EditText descriptionEdit, EditText titleEdit) {
        this.view = view;
        this.descriptionEdit = descriptionEdit;
        this.titleEdit = titleEdit;
    }

    @Override
    public final void run() {
        String submitter = UserAccount.getInstance().getUsername() + " (" + view.userId + ")";
        CommandResult result;
        try {
            result = new FeedbackRequest(0, titleEdit.getText().toString(), descriptionEdit.getText().toString(), submitter).send();
        } catch (InterruptedException e) {
            result = null;
        }
        ToastManager.showToast(ResourceUtil.getString(result != null && result.isSuccess()
                ? R.string.hud_feedback_submit_success : R.string.hud_feedback_submit_failed));
    }
}
