package com.zalsabex.ui.view.settings.profile;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

/**
 * Shows the likes the user's videos got in the videos row.
 */
final class LikeCountObserver implements Observer<Integer> {
    final BTSettingProfileView view;

    LikeCountObserver(BTSettingProfileView view) {
        this.view = view;
    }

    @Override
    public final void onChanged(@Nullable Integer count) {
        if (view.videosItemHost != null && count != null) {
            view.videosItemHost.setLikeCount(count.intValue());
        }
    }
}
