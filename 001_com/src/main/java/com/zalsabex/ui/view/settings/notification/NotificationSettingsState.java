/*
 * Plain holder for the screen's current choices, shared through the view; every field starts false
 * or 0 until refreshAppSettings fills it.
 */
package com.zalsabex.ui.view.settings.notification;

final class NotificationSettingsState {
    boolean notificationEnabled;
    boolean doNotDisturb;
    boolean friendRequestEnabled;
    boolean videoActivityEnabled;
    int quietStart;
    int quietEnd;

    private NotificationSettingsState() {
    }

    NotificationSettingsState(byte b) {
        this();
    }
}
