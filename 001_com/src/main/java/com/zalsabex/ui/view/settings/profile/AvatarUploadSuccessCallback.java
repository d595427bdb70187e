package com.zalsabex.ui.view.settings.profile;

import com.veltenex.loop.LoopScheduler;

/**
 * All new avatars are on the server: the timeout is dropped and the avatar list is sent with the
 * profile. Nothing happens if the timeout already gave up on the upload.
 */
final class AvatarUploadSuccessCallback implements Runnable {
    final BTSettingProfileView view;

    AvatarUploadSuccessCallback(BTSettingProfileView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        LoopScheduler.getInstance().removeCallbacks(view.avatarTimeoutRunnable);
        if (!view.uploading) {
            return;
        }
        BTSettingProfileView.setUploadingState(view, false);
        view.startLoadTask();
        BTSettingProfileView.access$11100(view);
    }
}
