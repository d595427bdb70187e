/*
 * Main-thread bus listener for a profile update. It shows an "updated" toast, runs the view's
 * access$8600 step, requests fresh user info for the profile's user and refreshes the view.
 */
package com.zalsabex.ui.view.settings.profile;

import com.zalsabex.R;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class ProfileUpdatedListener extends MainThreadListener {
    
    final BTSettingProfileView profileView;
    ProfileUpdatedListener(BTSettingProfileView profileView) {
        this.profileView = profileView;
    }
    
    @Override
    public final void onEvent(BusEvent event) {
        ToastManager.showToast(ResourceUtil.getString(R.string.label_profile_updated));
        BTSettingProfileView.access$8600(profileView);
        // No completion runnable is passed, so nothing here waits for this request before the
        // refresh below.
        UserInfoManager.getInstance().requestUserInfo(profileView.userId, (Runnable) null);
        profileView.refresh();
    }
}
