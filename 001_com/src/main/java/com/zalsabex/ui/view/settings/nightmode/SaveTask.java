/*
 * Does the background work of a night mode save. It builds a ChangeNotificationRequest from the
 * view's settings when it runs, not when it is created, and returns the result for SaveCallback.
 */
package com.zalsabex.ui.view.settings.nightmode;

import com.veltenex.request.ChangeNotificationRequest;

import java.util.concurrent.Callable;

final class SaveTask implements Callable
{
    final BTSettingNightModeView view;

    SaveTask(BTSettingNightModeView v)
    {
        view = v;
    }

    @Override
    public final Object call() throws InterruptedException
    {
        return new ChangeNotificationRequest(view.settings.notificationOn, view.settings.enabled, view.settings.startMinutes, view.settings.endMinutes, 0).start();
    }
}
