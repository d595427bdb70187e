/*
 * Background step for the video activity toggle: it runs the plugin notification request built by
 * VideoMasterCheckListener and returns its result, which VideoSaveContinuation casts to
 * CommandResult.
 */
package com.zalsabex.ui.view.settings.notification;

import java.util.concurrent.Callable;

import com.veltenex.request.ChangePluginNotificationRequest;

final class VideoSettingCallable implements Callable {

    final ChangePluginNotificationRequest request;
    final BTSettingNotificationView view;


    VideoSettingCallable(BTSettingNotificationView view, ChangePluginNotificationRequest request) {
        this.view = view;
        this.request = request;
    }

    @Override
    public final Object call() throws InterruptedException {
        return request.start();
    }
}
