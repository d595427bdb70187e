/*
 * Handles the video activity checkbox. The video sub-options are switched at once for immediate
 * feedback and the choice is recorded in the shared state. A plugin request with the "video"
 * argument then runs in the background, and VideoSaveContinuation stores or reverts the change.
 */
package com.zalsabex.ui.view.settings.notification;

import android.widget.CompoundButton;

import com.veltenex.request.ChangePluginNotificationRequest;

final class VideoMasterCheckListener implements CompoundButton.OnCheckedChangeListener {
    final BTSettingNotificationView view;

    VideoMasterCheckListener(BTSettingNotificationView view) {
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        view.setVideoOptionsEnabled(isChecked);
        view.state.videoActivityEnabled = isChecked;

        view._displayOp("", false);

        ChangePluginNotificationRequest request = new ChangePluginNotificationRequest(isChecked, "video");
        bolts.Task.callInBackground(new VideoSettingCallable(view, request)).continueWith(new VideoSaveContinuation(view), bolts.Task.UI_THREAD_EXECUTOR, null);
    }
}
