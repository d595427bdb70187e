/*
 * Last step of a quick-login task chain: it logs any error the task carried and always hides the
 * activity's progress overlay, returning null whether or not the task failed.
 */
package com.zalsabex.ui.view.boarding;

import bolts.Continuation;
import bolts.Task;

import com.veltenex.log.Logger;

final class QuickLoginHideCallback implements Continuation<Object, Object> {
    final BTQuickLoginActivity activity;

    QuickLoginHideCallback(BTQuickLoginActivity activity) {
        this.activity = activity;
    }

    public final Object then(Task<Object> task) {
        if (task.getError() != null) {
            Logger.exception(task.getError());
        }
        activity._hideOp();
        return null;
    }
}
