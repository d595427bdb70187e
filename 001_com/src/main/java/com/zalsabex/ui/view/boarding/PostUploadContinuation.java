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
        owner.cancelRegisterTask();
        owner._hideOp();
        return null;
    }

}
