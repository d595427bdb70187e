/*
 * Runs after the contact sync task completes, whether it succeeded or failed. It hides the wait
 * display and navigates home, ignoring the task's result.
 */
package com.zalsabex.ui.view.boarding.contact;

import bolts.Continuation;
import bolts.Task;

final class ImportContinuation implements Continuation {

    final OkClickListener owner;

    ImportContinuation(OkClickListener owner) {
        this.owner = owner;
    }

    @Override public final Object then(Task task) {
        owner.view._hideOp();
        owner.view.navigateToHome();
        return null;
    }
}
