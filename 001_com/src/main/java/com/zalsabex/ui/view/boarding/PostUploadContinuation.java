package com.zalsabex.ui.view.boarding;

import bolts.Continuation;
import bolts.Task;

final class PostUploadContinuation
        implements Continuation {

    final BTRegistrationThirdStepView owner;

    PostUploadContinuation(final BTRegistrationThirdStepView view) {
        owner = view;
    }

    /**
     * Runs whatever the task's outcome: the registration task is cancelled and the pending dialog
     * is closed.
     */
    @Override
    public final Object then(final Task task) {
        // A stored avatar completes the registration (it sends the profile and arms the timeout).
        if (Boolean.TRUE.equals(task.getResult())) {
            BTRegistrationThirdStepView.completeRegistration(owner);
            return null;
        }
        owner.cancelRegisterTask();
        owner._hideOp();
        return null;
    }

}
