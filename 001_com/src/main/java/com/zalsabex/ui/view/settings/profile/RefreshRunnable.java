/*
 * Runnable that calls refresh on the profile view, so a refresh can be scheduled as a task.
 */
package com.zalsabex.ui.view.settings.profile;

final class RefreshRunnable implements Runnable {
    
    final BTSettingProfileView profileView;
    RefreshRunnable(BTSettingProfileView profileView) {
        this.profileView = profileView;
    }
    
    @Override
    public final void run() {
        profileView.refresh();
    }
}
