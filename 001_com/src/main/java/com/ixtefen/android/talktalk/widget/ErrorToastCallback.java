/*
 * Continuation that logs a task's error if there is one and returns null, changing nothing on the
 * view.
 */
package com.ixtefen.android.talktalk.widget;

import com.veltenex.log.Logger;

final class ErrorToastCallback implements bolts.Continuation {

    final TTSelectGiftView view;

    ErrorToastCallback(TTSelectGiftView view) {
        this.view = view;
    }

    @Override
    public final Object then(bolts.Task task) {
        if (task.getError() != null) {
            Logger.log(task.getError());
        }
        return null;
    }

}
