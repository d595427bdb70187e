/*
 * Opens the buzz image browser for a post-image notification, but only while the profile view is
 * shown; while it is hidden the notification's data is not read at all.
 */
package com.zalsabex.ui.view.profile.refactored;

import com.zalsabex.buzz.manager.BBUIDLNotificationManager;
import com.veltenex.notify.Listener;

final class DisplayPostImageListener implements Listener {
    final BBUserProfileView profileView;

    DisplayPostImageListener(BBUserProfileView view) {
        profileView = view;
    }

    @Override
    public final void fire(Object data) {
        if (profileView.isShown()) {
            BBUIDLNotificationManager.DLDisplayPostImageInfo imageInfo = (BBUIDLNotificationManager.DLDisplayPostImageInfo) data;
            profileView.browseBuzzImage(imageInfo.info);
        }
    }
}
