/*
 * Handles a failed avatar upload on the profile view. It clears the uploading flag and cancels the
 * pending avatar timeout, then reloads the avatar images and shows an error toast.
 */
package com.zalsabex.ui.view.settings.profile;

import com.zalsabex.R;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.core.ToastManager;

final class AvatarUploadErrorRunnable implements Runnable {
    
    final BTSettingProfileView profileView;
    AvatarUploadErrorRunnable(BTSettingProfileView profileView) {
        this.profileView = profileView;
    }

    @Override
    public final void run() {
        // Acts only while an upload is in progress, so a second call after the flag is cleared
        // does nothing.
        if (profileView.uploading) {
            BTSettingProfileView.setUploadingState(profileView, false);
            LoopScheduler.getInstance().cancel(profileView.avatarTimeoutRunnable);
            
            // The flag and timeout are reset before this check, so that state is cleared even when
            // the activity is gone.
            if (profileView.getActivity() == null || profileView.getActivity().isFinishing()) {
                return;
            }
            
            profileView._hideOp();
            profileView.avatarControl.loadImages(profileView.userId);
            ToastManager.showToastRes(R.string.hud_error_upload_avatar);
        }
    }
}
