/*
 * Handles the result of a feedback submission on the UI thread.
 */
package com.zalsabex.ui.view.settings.feedback;

import bolts.Continuation;
import bolts.Task;

import com.zalsabex.R;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.LocalPrefs;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.bus.result.CommandResult;

final class SubmitCallback implements Continuation
{
    final SubmitAction submitAction;

    SubmitCallback(SubmitAction action)
    {
        submitAction = action;
    }

    @Override
    public final Object then(Task task)
    {
        // Runs before the result checks so the operation display is removed on every outcome.
        submitAction.feedbackView._hideOp();
        CommandResult result = ((CommandResult) task.getResult());
        // A null result, as when the background task faulted, shows no message and leaves the form
        // open.
        if (result != null)
        {
            if (result.isSuccess())
            {
                // On success the stored draft is cleared before closing. On failure the form text
                // is kept so the user can send again.
                ToastManager.showToast(ResourceUtil.getString(R.string.hud_feedback_submit_success));
                LocalPrefs.saveFeedback(null, null, null);
                submitAction.feedbackView.finishActivity();
            }
            else
            {
                ToastManager.showToast(ResourceUtil.getString(R.string.hud_feedback_submit_failed));
            }
        }
        return null;
    }
}
