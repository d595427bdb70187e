/*
 * Video list model for one user's videos that loads pages through a background callable and
 * applies the results on the UI thread. Each request is keyed by a page key: empty for the first
 * page, or the last loaded vid for the next page. A key already in loadingVids is not requested
 * again until refresh clears the set. Besides the base class list, it keeps a second list,
 * myVideos, which is published through its own live data.
 */
package com.zalsabex.video.player;

import android.arch.lifecycle.MutableLiveData;

import com.veltenex.app.BBConstValue;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashSet;

public final class MyVideosModel extends VideoListViewModel {
   // keys of the pages that are being or have been requested
   private final HashSet<String> loadingVids = new HashSet<>();
   /**
    * Starts as the logged-in user's id; setUserId changes which user refresh and loadNextPage
    * fetch for.
    */
   private int userId;
   private ArrayList<VideoItem> myVideos;
   private MutableLiveData<ArrayList<VideoItem>> myVideosLiveData;
   private MutableLiveData<Boolean> loading;
   private final MutableLiveData<Boolean> emptyState;
   private String keyword;

   public MyVideosModel() {
      Integer loginUserId = BBConstValue.LOGIN_USER_ID;
      this.userId = loginUserId;
      this.myVideos = new ArrayList<>();
      this.myVideosLiveData = new MyVideosLiveData(this);
      this.loading = new MutableLiveData<>();
      this.emptyState = new MutableLiveData<>();
      this.keyword = "";
   }

   public static final HashSet access$getLoadingVids$p(MyVideosModel model) {
      return model.loadingVids;
   }

   public final void setUserId(int userId) {
      this.userId = userId;
   }

   public final ArrayList<VideoItem> getMyVideos() {
      return this.myVideos;
   }

   public final MutableLiveData<ArrayList<VideoItem>> getMyVideosLiveData() {
      return this.myVideosLiveData;
   }

   public final MutableLiveData<Boolean> getLoading() {
      return this.loading;
   }

   public final MutableLiveData<Boolean> getEmptyState() {
      return this.emptyState;
   }

   public final void setKeyword(String keyword) {
      this.keyword = keyword;
   }

   public final String getKeyword() {
      return this.keyword;
   }

   /**
    * Clearing the keys first lets the first page, with key "", be fetched again; without this the
    * repeat request would be dropped.
    */
   public final void refresh() {
      this.loadingVids.clear();
      this.loadVideos("", this.userId, false);
   }

   /**
    * The next page is keyed by the vid of the item kotlin.collections.CollectionsKt.e returns from getVideos(); no request is
    * made when that is null or its vid is null.
    */
   public final void loadNextPage() {
      VideoItem last = kotlin.collections.CollectionsKt.lastOrNull(this.getVideos());
      String vid;
      if (last != null) {
         vid = last.getVid();
      } else {
         vid = null;
      }
      if (vid != null) {
         this.loadVideos(vid, this.userId, false);
      }
   }

   public final void loadRecent(int userId) {
      this.loadVideos("", userId, true);
   }

   /**
    * The string parameter here is the page key passed to the fetch, not the keyword field.
    * Example: two calls with "v9" start only one fetch, because the key is added before the task
    * runs. The fetch runs on the single-thread executor and the continuation runs on the UI
    * thread.
    */
   private final void loadVideos(String keyword, int userId, boolean append) {
      if (!this.loadingVids.contains(keyword)) {
         this.loadingVids.add(keyword);
         bolts.Task.call(new VideoListFetchCallable(this, userId, keyword, append), this.getExecutor())
               .continueWith(new VideoListContinuation(this, append, keyword), bolts.Task.UI_THREAD_EXECUTOR);
      }
   }

   /**
    * After the base update, each matching item in the published list gets the like state, and
    * myVideos is posted once per match; postValue may be called from any thread.
    */
   @Override
   public final void updateVideo(VideoItem video) {
      super.updateVideo(video);
      if (video != null) {
         ArrayList<VideoItem> value = this.myVideosLiveData.getValue();
         if (value != null) {
            for (VideoItem item : value) {
               if (Intrinsics.areEqual(item.getVid(), video.getVid())) {
                  item.copyLikeState(video);
                  this.myVideosLiveData.postValue(this.myVideos);
               }
            }
         }
      }
   }
}
