package com.zalsabex.ui.view.settings.profile;

/**
 * The profile could not be sent: the wait overlay and its timeout end now.
 */
final class ProfileSaveFailedRunnable implements Runnable {
    final BTSettingProfileView view;

    ProfileSaveFailedRunnable(BTSettingProfileView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        BTSettingProfileView.access$8600(view);
    }
}
