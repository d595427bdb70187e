/*
 * Base model holding an ordered list of videos, a map from vid to list index, and a single-thread
 * executor that subclasses use for background loads. Appends update the map in place, while
 * prepends and removals rebuild it because they shift indices. The update methods copy fields from
 * a given VideoItem onto the stored item with the same vid and ignore unknown vids.
 */
package com.zalsabex.video.player;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VideoListViewModel extends ViewModel {
   /**
    * Must match videos: each vid maps to the index of its stored item, and a repeated vid keeps
    * only its last index.
    */
   private final HashMap<String, Integer> vidToIndex = new HashMap<>();
   private final ArrayList<VideoItem> videos = new ArrayList<>();
   private final ExecutorService executor;
   private final MutableLiveData<ArrayList<VideoItem>> videosLiveData;
   private final MutableLiveData<Pair<Integer, String>> selectedVideo;

   public VideoListViewModel() {
      // One thread runs the subclasses' background tasks in submission order; onCleared shuts it
      // down.
      ExecutorService service = Executors.newSingleThreadExecutor();
      this.executor = service;
      this.videosLiveData = new VideoListLiveData(this);
      this.selectedVideo = new MutableLiveData<>();
   }

   public final ArrayList<VideoItem> getVideos() {
      return this.videos;
   }

   protected final ExecutorService getExecutor() {
      return this.executor;
   }

   public final MutableLiveData<ArrayList<VideoItem>> getVideosLiveData() {
      return this.videosLiveData;
   }

   public final void prependVideos(List<? extends VideoItem> list) {
      this.videos.addAll(0, list);
      // An empty list shifts nothing, so the rebuild is skipped.
      if (!list.isEmpty()) {
         this.rebuildIndex();
      }
   }

   public final void appendVideos(List<? extends VideoItem> list) {
      for (VideoItem video : list) {
         this.videos.add(video);
         // Example: with three videos already stored, adding "v4" stores index 3.
         this.vidToIndex.put(video.getVid(), this.videos.size() - 1);
      }
   }

   /**
    * The map is rebuilt first so the lookup matches the list, and again after the removal because
    * later items move down one place. An unknown vid returns false.
    */
   public final boolean removeVideo(String vid) {
      this.rebuildIndex();
      boolean removed;
      if (this.vidToIndex.get(vid) == null) {
         removed = false;
      } else {
         ArrayList<VideoItem> videos = this.videos;
         Integer index = this.vidToIndex.get(vid);
         videos.remove(index.intValue());
         this.rebuildIndex();
         removed = true;
      }
      return removed;
   }

   public final void clear() {
      this.videos.clear();
      this.vidToIndex.clear();
   }

   public final MutableLiveData<Pair<Integer, String>> getSelectedVideo() {
      return this.selectedVideo;
   }

   public final void selectVideo(String vid) {
      // Unknown vids are ignored; LiveData.setValue must be called on the main thread.
      if (this.vidToIndex.get(vid) != null) {
         MutableLiveData<Pair<Integer, String>> selectedVideo = this.selectedVideo;
         Integer index = this.vidToIndex.get(vid);
         selectedVideo.setValue(new Pair<>(index, vid));
      }
   }

   private final void rebuildIndex() {
      this.vidToIndex.clear();
      int i = 0;
      for (VideoItem video : this.videos) {
         this.vidToIndex.put(video.getVid(), i);
         i++;
      }
   }

   public void updateVideo(VideoItem v) {
      if (v != null && this.vidToIndex.get(v.getVid()) != null) {
         ArrayList<VideoItem> videos = this.videos;
         Integer index = this.vidToIndex.get(v.getVid());
         videos.get(index.intValue()).copyLikeState(v);
         ArrayList<VideoItem> sameVideos = this.videos;
         Integer sameIndex = this.vidToIndex.get(v.getVid());
         sameVideos.get(sameIndex.intValue()).copyCommentState(v);
      }
   }

   /**
    * Copies only the view count from v onto the stored item.
    */
   public final void updateLikes(VideoItem v) {
      if (v != null && this.vidToIndex.get(v.getVid()) != null) {
         ArrayList<VideoItem> videos = this.videos;
         Integer index = this.vidToIndex.get(v.getVid());
         videos.get(index.intValue()).setViewCount(v.getViewCount());
      }
   }

   /**
    * Copies only the like count from v onto the stored item.
    */
   public final void updateStatus(VideoItem v) {
      if (v != null && this.vidToIndex.get(v.getVid()) != null) {
         ArrayList<VideoItem> videos = this.videos;
         Integer index = this.vidToIndex.get(v.getVid());
         videos.get(index.intValue()).setLikeCount(v.getLikeCount());
      }
   }

   @Override
   protected void onCleared() {
      super.onCleared();
      this.executor.shutdown();
   }
}
