/*
 * Resets a pending upload on the profile view. It clears the uploading flag and the avatar
 * timeout, hides the operation UI, clears upload UI and resets shake and flip. It then marks the
 * stored user as having no shake or flip limit and caches and saves that user.
 */
package com.zalsabex.ui.view.settings.profile;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.LocalPrefs;
import com.veltenex.manager.UserInfoManager;

final class ShakeFlipResetRunnable implements Runnable {
    
    final BTSettingProfileView profileView;
    ShakeFlipResetRunnable(BTSettingProfileView profileView) {
        this.profileView = profileView;
    }
    
    @Override
    public final void run() {
        if (profileView.uploading) {
            BTSettingProfileView.setUploadingState(profileView, false);
            LoopScheduler.getInstance().cancel(profileView.avatarTimeoutRunnable);
            // The flag and timeout are cleared before this check, so they reset even if the
            // activity has gone.
            if (profileView.getActivity() == null || profileView.getActivity().isFinishing()) {
                return;
            }
            
            profileView._hideOp();
            profileView.clearUploadUi();
            BTSettingProfileView.resetShakeFlip(profileView);
            final BBUserInfo userInfo = LocalPrefs.getMyUserInfo();
            // With no stored user, only the view is reset.
            if (userInfo != null) {
                userInfo.setShakeState(BBUserInfo.SHAKE_STATE.SHAKE_NO_LIMIT);
                userInfo.setFlipState(BBUserInfo.FLIP_STATE.FLIP_NO_LIMIT_BEHAVIOR);
                UserInfoManager.getInstance().cacheAndSaveUser(userInfo);
            }
        }
    }
}
