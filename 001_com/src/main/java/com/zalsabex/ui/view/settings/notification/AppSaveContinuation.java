/*
 * Finishes a save of the four video sub-options on the UI thread. The flags are captured when the
 * save starts, so they match what was sent. They reach NotificationSettings only when the
 * background call returned true.
 */
package com.zalsabex.ui.view.settings.notification;

import com.zalsabex.R;
import com.veltenex.manager.NotificationSettings;
import com.veltenex.manager.core.ToastManager;

final class AppSaveContinuation implements bolts.Continuation {
    final BTSettingNotificationView view;
    final boolean likeFlag;
    final boolean commentFlag;
    final boolean newVideoFlag;
    final boolean followFlag;

    AppSaveContinuation(BTSettingNotificationView view, boolean likeFlag, boolean commentFlag, boolean newVideoFlag, boolean followFlag) {
        this.view = view;
        this.likeFlag = likeFlag;
        this.commentFlag = commentFlag;
        this.newVideoFlag = newVideoFlag;
        this.followFlag = followFlag;
    }

    @Override
    public final Object then(bolts.Task task) {
        view._hideOp();
        // A null result, as from a faulted task, counts as failure; otherwise the result is the
        // Boolean built by VideoSaveCallable.
        boolean success = task.getResult() != null && ((Boolean) task.getResult()).booleanValue();
        if (success) {
            NotificationSettings.getInstance().setVideoNotifications(likeFlag, commentFlag, newVideoFlag, followFlag);
            ToastManager.showToastRes(R.string.label_configuration_saved);
        } else {
            // On failure the screen is rebuilt from stored settings, which puts the checkboxes
            // back to their last saved values.
            view.refreshAppSettings();
        }
        return null;
    }
}
