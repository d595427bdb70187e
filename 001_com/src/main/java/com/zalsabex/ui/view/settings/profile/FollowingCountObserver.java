package com.zalsabex.ui.view.settings.profile;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

/**
 * Shows the following count in the follow row.
 */
final class FollowingCountObserver implements Observer<Integer> {
    final BTSettingProfileView view;

    FollowingCountObserver(BTSettingProfileView view) {
        this.view = view;
    }

    @Override
    public final void onChanged(@Nullable Integer count) {
        if (view.followItemHost != null && count != null) {
            view.followItemHost.setFollowingCount(count.intValue(), view.userId);
        }
    }
}
