/*
 * Reacts to the master notification checkbox by storing the new value in the shared state and
 * dimming and disabling every app sub-option. It then sends the state to the server in the
 * background through LoadSettingsCallable. SettingsSaveContinuation finishes on the UI thread and
 * stores or restores the values.
 */
package com.zalsabex.ui.view.settings.notification;

import android.widget.CompoundButton;

import com.veltenex.log.ViewUtils;

final class AppMasterCheckListener implements CompoundButton.OnCheckedChangeListener {
    final BTSettingNotificationView view;

    AppMasterCheckListener(BTSettingNotificationView view) {
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        view.state.notificationEnabled = isChecked;

        for (int appId : view.appOptionIds) {
            // Alpha 1.0 marks a sub-option as active and 0.3 as inactive.
            ViewUtils.setAlphaById(view, appId, view.state.notificationEnabled ? 1.0f : 0.3f);
            ViewUtils.setEnabledById(view, appId, view.state.notificationEnabled);
        }

        view._displayOp("", false);
        bolts.Task.callInBackground(new LoadSettingsCallable(view)).continueWith(new SettingsSaveContinuation(view), bolts.Task.UI_THREAD_EXECUTOR, null);
    }
}
