/*
 * Background step that runs the plugin notification request prepared by FriendRequestCheckListener
 * and returns its result, which SaveSettingsContinuation casts to CommandResult.
 */
package com.zalsabex.ui.view.settings.notification;

import java.util.concurrent.Callable;

import com.veltenex.request.ChangePluginNotificationRequest;

final class NotificationSettingCallable implements Callable {

    final ChangePluginNotificationRequest request;
    final BTSettingNotificationView view;


    NotificationSettingCallable(BTSettingNotificationView view, ChangePluginNotificationRequest request) {
        this.view = view;
        this.request = request;
    }

    @Override
    public final Object call() throws InterruptedException {
        return request.start();
    }
}
