/*
 * Posted by showNewReleaseReminder. It shows the config's reminderDialog anchored on the given
 * view, reading the field when it runs.
 */
package com.zalsabex.appupdate;

import android.view.View;

final class ShowReminderTask implements Runnable
{
    final AppUpdateConfig config;
    final View view;

    ShowReminderTask(AppUpdateConfig config, View view)
    {
        this.config = config;
        this.view = view;
    }

    @Override
    public final void run()
    {
        //show the popup view
        config.reminderDialog.show(view);
    }
}
