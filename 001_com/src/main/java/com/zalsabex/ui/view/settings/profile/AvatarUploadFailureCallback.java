package com.zalsabex.ui.view.settings.profile;

import com.veltenex.loop.LoopScheduler;

/**
 * An avatar could not be uploaded: the timeout is dropped and the stored avatars are shown again.
 */
final class AvatarUploadFailureCallback implements Runnable {
    final BTSettingProfileView view;

    AvatarUploadFailureCallback(BTSettingProfileView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        LoopScheduler.getInstance().removeCallbacks(view.avatarTimeoutRunnable);
        view.onUploadFailed();
    }
}
