/*
 * Observer that ignores the emitted value. For the profile's user, it calls toggleFollow on
 * UserInfoModel and loads recent videos through MyVideosModel.
 */
package com.zalsabex.ui.view.settings.profile;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

final class RefreshObserver implements Observer {
    
    final BTSettingProfileView profileView;
    RefreshObserver(BTSettingProfileView profileView) {
        this.profileView = profileView;
    }
    
    @Override
    public final void onChanged(@Nullable Object value) {
        profileView.userInfoModel.toggleFollow(profileView.userId);
        profileView.myVideosModel.loadRecent(profileView.userId);
    }
}
