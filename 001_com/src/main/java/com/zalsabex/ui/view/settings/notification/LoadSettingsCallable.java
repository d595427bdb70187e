/*
 * Runs off the UI thread and sends the master switch, do-not-disturb flag and quiet-hour values
 * from the shared state as a notification change request. The request result becomes the task
 * result that SettingsSaveContinuation reads.
 */
package com.zalsabex.ui.view.settings.notification;

import java.util.concurrent.Callable;

import com.veltenex.request.ChangeNotificationRequest;

final class LoadSettingsCallable implements Callable {
    final BTSettingNotificationView view;

    LoadSettingsCallable(BTSettingNotificationView view) {
        this.view = view;
    }

    @Override
    public final Object call() throws InterruptedException {
        return new ChangeNotificationRequest(view.state.notificationEnabled, view.state.doNotDisturb, view.state.quietStart, view.state.quietEnd, 0).start();
    }
}
