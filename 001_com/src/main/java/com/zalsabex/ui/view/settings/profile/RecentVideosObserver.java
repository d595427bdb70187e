package com.zalsabex.ui.view.settings.profile;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.zalsabex.video.player.VideoItem;

import java.util.ArrayList;

/**
 * Shows the user's recent videos in the videos row.
 */
final class RecentVideosObserver implements Observer<ArrayList<VideoItem>> {
    final BTSettingProfileView view;

    RecentVideosObserver(BTSettingProfileView view) {
        this.view = view;
    }

    @Override
    public final void onChanged(@Nullable ArrayList<VideoItem> videos) {
        if (view.videosItemHost != null) {
            view.videosItemHost.setVideos(videos);
        }
    }
}
