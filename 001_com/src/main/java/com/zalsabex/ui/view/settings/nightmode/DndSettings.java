/*
 * Holds the in-memory copy of the do-not-disturb settings, shared by the night mode view and its
 * helpers.
 */
package com.zalsabex.ui.view.settings.nightmode;

import com.veltenex.manager.NotificationSettings;

final class DndSettings
{
    boolean notificationOn;
    boolean enabled;
    int startMinutes;
    int endMinutes;

    public final void load()
    {
        // When nothing is stored, notifications default to on and do-not-disturb to off.
        notificationOn = NotificationSettings.getInstance()._getBoolean("notification", true);
        enabled = NotificationSettings.getInstance()._getBoolean("donotdisturb", false);
        startMinutes = NotificationSettings.getInstance().getDoNotDisturbFrom();
        endMinutes = NotificationSettings.getInstance().getDoNotDisturbTo();
    }

    /**
     * Writes only the flag and the two times; notificationOn is not written here.
     */
    public final void save()
    {
        NotificationSettings.getInstance().setDoNotDisturb(enabled, startMinutes, endMinutes);
    }
}
