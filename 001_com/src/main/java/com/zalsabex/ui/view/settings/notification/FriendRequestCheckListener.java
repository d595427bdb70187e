/*
 * Handles the friend-request checkbox by recording the choice in the shared state and sending it
 * in the background as a plugin notification change with the "nf" argument.
 * SaveSettingsContinuation then stores the state on success or reverts the screen on failure.
 */
package com.zalsabex.ui.view.settings.notification;

import android.widget.CompoundButton;

import com.veltenex.request.ChangePluginNotificationRequest;

final class FriendRequestCheckListener implements CompoundButton.OnCheckedChangeListener {
    final BTSettingNotificationView view;

    FriendRequestCheckListener(BTSettingNotificationView view) {
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        view.state.friendRequestEnabled = isChecked;

        view._displayOp("", false);

        ChangePluginNotificationRequest request = new ChangePluginNotificationRequest(isChecked, "nf");
        bolts.Task.callInBackground(new NotificationSettingCallable(view, request)).continueWith(new SaveSettingsContinuation(view), bolts.Task.UI_THREAD_EXECUTOR, null);
    }
}
