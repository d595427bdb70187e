/*
 * Runs on the UI thread after LoadVideoSettingsCallable and closes the pending op. A non-null
 * result is the server's PushSettings: its four flags are stored and the screen is redrawn. A null
 * result from a failed fetch leaves the stored values on screen.
 */
package com.zalsabex.ui.view.settings.notification;

import com.zalsabex.video.PushSettings;
import com.veltenex.manager.NotificationSettings;

final class LoadSettingsContinuation implements bolts.Continuation {
    final BTSettingNotificationView view;

    LoadSettingsContinuation(BTSettingNotificationView view) {
        this.view = view;
    }

    @Override
    public final Object then(bolts.Task task) {
        view._hideOp();

        if (task.getResult() != null) {
            PushSettings settings = (PushSettings) task.getResult();
            NotificationSettings.getInstance().setVideoNotifications(settings.getLike(), settings.getComment(), settings.getVideo(), settings.getFollow());
            view.refreshAppSettings();
        }
        return null;
    }
}
