/*
 * Forwards each new video list from the videos model to the videos item host as is, including a
 * null list if one is posted.
 */
package com.zalsabex.ui.view.profile.refactored;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.zalsabex.video.player.VideoItem;

import java.util.ArrayList;

final class VideosObserver implements Observer<ArrayList<VideoItem>>
{
   final ProfileSectionBuilder sectionBuilder;

   VideosObserver(final ProfileSectionBuilder builder)
   {
      sectionBuilder = builder;
   }

   @Override
   public final void onChanged(@Nullable ArrayList<VideoItem> data)
   {
      ArrayList<VideoItem> videos = data;
      sectionBuilder.videosItemHost.setVideos(videos);
   }
}
