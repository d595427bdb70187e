/*
 * Ignores its notification payload and sets the action bar title to the profile user's current
 * display name.
 */
package com.zalsabex.ui.view.profile.refactored;

import com.veltenex.notify.Listener;

final class TitleUpdateListener implements Listener {
    final BBUserProfileView profileView;

    TitleUpdateListener(BBUserProfileView view) {
        profileView = view;
    }

    @Override
    public final void fire(Object data) {
        profileView.m_actionBar.setTitle(profileView.userInfo.getDisplayName());
    }
}
