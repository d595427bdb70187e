package com.zalsabex.ui.view.settings.profile;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

/**
 * Shows the follower count in the follow row.
 */
final class FollowerCountObserver implements Observer<Integer> {
    final BTSettingProfileView view;

    FollowerCountObserver(BTSettingProfileView view) {
        this.view = view;
    }

    @Override
    public final void onChanged(@Nullable Integer count) {
        if (view.followItemHost != null && count != null) {
            view.followItemHost.setFollowerCount(count.intValue(), view.userId);
        }
    }
}
