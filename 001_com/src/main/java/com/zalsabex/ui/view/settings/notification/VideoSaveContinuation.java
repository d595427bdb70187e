/*
 * Completes the video activity save on the UI thread. Success writes three flags from the shared
 * state to NotificationSettings and shows a saved toast. Failure reloads the state and redraws,
 * restoring the stored video flag and the sub-options' enabled state, then shows a network error
 * toast.
 */
package com.zalsabex.ui.view.settings.notification;

import com.zalsabex.R;
import com.veltenex.manager.NotificationSettings;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.bus.result.CommandResult;

final class VideoSaveContinuation implements bolts.Continuation {
    final BTSettingNotificationView view;

    VideoSaveContinuation(BTSettingNotificationView view) {
        this.view = view;
    }

    @Override
    public final Object then(bolts.Task task) {
        view._hideOp();
        // A null result is handled like a failed request, undoing the new toggle and the
        // sub-option enabling from setVideoOptionsEnabled.
        CommandResult result = (CommandResult) task.getResult();

        if (result == null || !result.isSuccess()) {
            // For example, the master is on, the user turns video activity off, and the request
            // fails. The stored flag is still true, so refreshAppSettings re-ticks the box and
            // enables the sub-options again.
            view.state.notificationEnabled = NotificationSettings.getInstance()._getBoolean("notification", true);
            view.state.doNotDisturb = NotificationSettings.getInstance()._getBoolean("donotdisturb", false);
            view.state.friendRequestEnabled = NotificationSettings.getInstance()._getBoolean("new_friend_notification", true);
            view.state.quietStart = NotificationSettings.getInstance().getDoNotDisturbFrom();
            view.state.quietEnd = NotificationSettings.getInstance().getDoNotDisturbTo();
            view.state.videoActivityEnabled = NotificationSettings.getInstance()._getBoolean("VIDEO_ACTIVITY_NOTIFICATION_TAG", true);
            view.refreshAppSettings();
            ToastManager.showToastRes(R.string.hud_error_network);
        } else {
            NotificationSettings.getInstance()._setBoolean("notification", view.state.notificationEnabled);
            NotificationSettings.getInstance()._setBoolean("new_friend_notification", view.state.friendRequestEnabled);
            NotificationSettings.getInstance()._setBoolean("VIDEO_ACTIVITY_NOTIFICATION_TAG", view.state.videoActivityEnabled);
            ToastManager.showToastRes(R.string.label_configuration_saved);
        }
        return null;
    }
}
