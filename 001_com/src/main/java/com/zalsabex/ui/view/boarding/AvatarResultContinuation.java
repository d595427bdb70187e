/*
 * Handles a finished avatar download: it hides the owner's progress overlay, then sets the avatar
 * id on the owner's avatar control. An incomplete task or a null result leaves the control
 * unchanged. A result of 0 shows a no-response toast and falls back to id 1.
 */
package com.zalsabex.ui.view.boarding;

import com.zalsabex.R;
import com.veltenex.manager.core.ToastManager;

import bolts.Continuation;
import bolts.Task;

final class AvatarResultContinuation
        implements Continuation {

    final BTRegistrationThirdStepView owner;

    AvatarResultContinuation(final BTRegistrationThirdStepView view) {
        owner = view;
    }

    @Override
    public final Object then(final Task task) {
        // The overlay is hidden before any check, so it also goes away on the early return.
        owner._hideOp();
        if (!task.isCompleted() || task.getResult() == null) {
            return null;
        }

        if ((Long) task.getResult() == 0) {
            ToastManager.showToastRes(R.string.server_no_response);
            owner.avatarControl.setAvatarId(1L);
        }
        else {
            owner.avatarControl.setAvatarId((Long) task.getResult());
        }
        return null;
    }

}
