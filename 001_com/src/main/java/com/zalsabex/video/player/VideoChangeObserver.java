/*
 * Observer that seeds the activity's page adapter with a one-item list when the first requested
 * video arrives. The activity's resumed-once flag ensures this happens only once.
 */
package com.zalsabex.video.player;

import android.arch.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

final class VideoChangeObserver<T> implements Observer {
   final BTShortVideoPlayerActivity activity;

   // adds the first video once it has been loaded
   @Override
   public final void onChanged(Object o) {
      VideoItem video = (VideoItem) o;
      if (video != null && !BTShortVideoPlayerActivity.isResumedOnce(this.activity)
            && Intrinsics.areEqual(video.getVid(), this.activity.getFirstId())) {
         // The flag is set before the videos are set, so later emissions, even of the same vid,
         // are ignored.
         BTShortVideoPlayerActivity.setResumedOnce(this.activity, true);
         ArrayList<VideoItem> list = new ArrayList<>();
         list.add(video);
         this.activity.getPageAdapter().setVideos(list);
      }
   }

   VideoChangeObserver(BTShortVideoPlayerActivity activity) {
      this.activity = activity;
   }
}
