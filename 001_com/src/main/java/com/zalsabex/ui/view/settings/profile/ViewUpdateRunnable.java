/*
 * Runnable that calls refresh on the profile view when run, so a refresh can be scheduled as a
 * task.
 */
package com.zalsabex.ui.view.settings.profile;

final class ViewUpdateRunnable implements Runnable {
    
    final BTSettingProfileView profileView;
    ViewUpdateRunnable(BTSettingProfileView profileView) {
        this.profileView = profileView;
    }
    
    @Override
    public final void run() {
        profileView.refresh();
    }
}
