package com.zalsabex.ui.view.settings.profile;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalsabex.R;

/**
 * The videos row shows only while the user has videos.
 */
final class VideoCountObserver implements Observer<Integer> {
    final BTSettingProfileView view;

    VideoCountObserver(BTSettingProfileView view) {
        this.view = view;
    }

    @Override
    public final void onChanged(@Nullable Integer count) {
        if (view.videosItemHost != null && count != null) {
            view.findViewById(R.id.user_videos).setVisibility(count.intValue() > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
