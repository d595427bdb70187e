/*
 * Runs after the callable. If the task faulted, the error is logged and false is posted, so the
 * observer still hides the overlay.
 */
package com.zalsabex.ui.view.settings.privacy;

import com.veltenex.log.Logger;

final class PrivateUpdateContinuation implements bolts.Continuation {

    final BTSettingPrivacyView$UserPrivateModel model;

    PrivateUpdateContinuation(BTSettingPrivacyView$UserPrivateModel model) {
        this.model = model;
    }

    @Override
    public final Object then(bolts.Task task) {

        if (task.isFaulted()) {
            Logger.logException(task.getError());
            model.updateResult.postValue(false);
        }
        return null;
    }
}
