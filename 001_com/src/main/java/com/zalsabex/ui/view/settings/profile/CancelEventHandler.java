/*
 * Listener whose fire call cancels the activity's pendingTask and then calls _hideOp; the data
 * argument is ignored.
 */
package com.zalsabex.ui.view.settings.profile;

import com.veltenex.notify.Listener;

final class CancelEventHandler implements Listener {
    final BTSettingProfileActivity activity;

    CancelEventHandler(BTSettingProfileActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void fire(Object data) {
        this.activity.pendingTask.cancelRunnable();
        this.activity._hideOp();
    }
}
