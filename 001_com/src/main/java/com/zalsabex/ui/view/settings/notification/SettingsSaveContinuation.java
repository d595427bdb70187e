/*
 * Completes the master-switch save sent by LoadSettingsCallable, on the UI thread. Success stores
 * three flags from the shared state, shows a saved toast, posts a settings event and applies the
 * settings. Every outcome ends with refreshAppSettings, so the screen then shows what
 * NotificationSettings holds.
 */
package com.zalsabex.ui.view.settings.notification;

import com.zalsabex.R;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.NotificationSettings;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.manager.hub.ManagerHub;
import com.veltenex.notify.bus.result.CommandResult;

final class SettingsSaveContinuation implements bolts.Continuation {
    final BTSettingNotificationView view;

    SettingsSaveContinuation(BTSettingNotificationView view) {
        this.view = view;
    }

    @Override
    public final Object then(bolts.Task task) {
        view._hideOp();

        // A null result, as from a faulted task, skips straight to the redraw, which restores the
        // stored values with no toast.
        if (task.getResult() != null) {
            CommandResult result = (CommandResult) task.getResult();
            if (!result.isSuccess()) {
                // Only a timeout shows the network error; other failures are undone silently by
                // the redraw below.
                if (result.isTimeOut()) {
                    view.state.notificationEnabled = NotificationSettings.getInstance()._getBoolean("notification", true);
                    view.state.doNotDisturb = NotificationSettings.getInstance()._getBoolean("donotdisturb", false);
                    view.state.friendRequestEnabled = NotificationSettings.getInstance()._getBoolean("new_friend_notification", true);
                    view.state.quietStart = NotificationSettings.getInstance().getDoNotDisturbFrom();
                    view.state.quietEnd = NotificationSettings.getInstance().getDoNotDisturbTo();
                    view.state.videoActivityEnabled = NotificationSettings.getInstance()._getBoolean("VIDEO_ACTIVITY_NOTIFICATION_TAG", true);
                    ToastManager.showToastRes(R.string.hud_error_network);
                }
            } else {

                NotificationSettings.getInstance()._setBoolean("notification", view.state.notificationEnabled);
                NotificationSettings.getInstance()._setBoolean("new_friend_notification", view.state.friendRequestEnabled);
                NotificationSettings.getInstance()._setBoolean("VIDEO_ACTIVITY_NOTIFICATION_TAG", view.state.videoActivityEnabled);

                ToastManager.showToast(ResourceUtil.getString(R.string.label_configuration_saved));

                // The event carries a null payload, so it only signals that settings changed.
                ManagerHub.getInstance().getNotificationSettingEvent().post((Object) null);

                NotificationSettings.getInstance().applyNotificationSettings();
            }
        }
        // The redraw runs on every path; after a success it reads back the values just stored.
        view.refreshAppSettings();
        return null;
    }
}
