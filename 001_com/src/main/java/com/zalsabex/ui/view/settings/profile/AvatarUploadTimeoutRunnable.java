package com.zalsabex.ui.view.settings.profile;

/**
 * Runs 40 s after an avatar upload started unless the upload's answer removed it first.
 */
final class AvatarUploadTimeoutRunnable implements Runnable {
    final BTSettingProfileView view;

    AvatarUploadTimeoutRunnable(BTSettingProfileView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.onUploadFailed();
    }
}
