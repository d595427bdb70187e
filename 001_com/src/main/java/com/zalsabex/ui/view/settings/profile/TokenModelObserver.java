package com.zalsabex.ui.view.settings.profile;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

/**
 * A new video-service token: the follow counts and recent videos are loaded again with it.
 */
final class TokenModelObserver implements Observer<String> {
    final BTSettingProfileView view;

    TokenModelObserver(BTSettingProfileView view) {
        this.view = view;
    }

    @Override
    public final void onChanged(@Nullable String token) {
        view.userInfoModel.toggleFollow(view.userId);
        view.myVideosModel.loadRecent(view.userId);
    }
}
