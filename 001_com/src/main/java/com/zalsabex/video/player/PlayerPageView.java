/*
 * Page view for one short video: it inflates the container layout, binds a VideoItem to the info
 * view and cover, and controls playback through a VideoController attached to the GVideoView.
 * cacheEntry pairs a download progress listener with the cache key of the current video. playVod
 * sets it, and pauseVideo and stopVideo unregister it from the proxy cache server. playVod also
 * compares keys with it to choose between resuming, reloading and leaving playback alone. The
 * static access$ getters expose the private fields to other classes.
 */
package com.zalsabex.video.player;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalsabex.video.LayoutIds;
import com.zalsabex.video.VideoViewIds;
import com.veltenex.app.BBConstValue;
import com.veltenex.log.Logger;
import com.ixtefen.rtmp.app.widget.GVideoView;
import com.ixtefen.rtmp.app.widget.VideoController;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class PlayerPageView extends FrameLayout {
   /**
    * Listener and cache key of the current playback; null when nothing is registered. pauseVideo
    * unregisters it but keeps the key for a resume; stopVideo unregisters it and sets it back to null.
    */
   private volatile Pair<? extends com.danikula.videocache.CacheListener, String> cacheEntry;
   /**
    * Lazily created map from view id to found view, used by findCachedView.
    */
   private HashMap _$_findViewCache;
   private final BTShortVideoInfoModel infoModel;
   private final LifecycleOwner lifecycleOwner;
   private final VideoController videoController;
   private final PlayerPageListener controllerListener;

   public PlayerPageView(Context context, BTShortVideoInfoModel shortVideoInfoModel,
         LifecycleOwner lifecycleOwner) {
      super(context);
      this.infoModel = shortVideoInfoModel;
      this.lifecycleOwner = lifecycleOwner;
      this.videoController = new VideoController();
      this.controllerListener = new PlayerPageListener(this);
      // The layout must be inflated before findCachedView is used, because the video view is
      // looked up right after.
      View.inflate(context, LayoutIds.bt_video_container, this);
      ((GVideoView) this.findCachedView(VideoViewIds.videoView)).setUpController(this.videoController);
   }

   public static final Pair access$getCacheEntry$p(PlayerPageView view) {
      return view.cacheEntry;
   }

   public static final VideoController access$getVideoController$p(PlayerPageView view) {
      return view.videoController;
   }

   public static final BTShortVideoInfoModel access$getInfoModel$p(PlayerPageView view) {
      return view.infoModel;
   }

   public static final LifecycleOwner access$getLifecycleOwner$p(PlayerPageView view) {
      return view.lifecycleOwner;
   }

   /**
    * Binds display state and live data for one video but does not start playback; playVod does
    * that. fromForum turns interaction clicks off. Each call adds three observers tied to
    * lifecycleOwner.
    */
   public final void bindVideo(VideoItem video, boolean fromForum) {
      Logger.d("videoppv load " + video.getVideoUrl());
      ((BTShortVideoInfoView) this.findCachedView(VideoViewIds.videoInfoView)).setInteractionClickable(!fromForum);
      ((BTShortVideoInfoView) this.findCachedView(VideoViewIds.videoInfoView)).setProgress(0);
      // A blank cover URL leaves the placeholder image as it was.
      if (!kotlin.text.StringsKt.isBlank(video.getCoverUrl())) {
         com.squareup.picasso.Picasso.with(this.getContext()).load(video.getCoverUrl()).fit().centerInside()
               .into((ImageView) this.findCachedView(VideoViewIds.videoCoverPlaceHolder));
      }

      ((BTShortVideoInfoView) this.findCachedView(VideoViewIds.videoInfoView)).setFromForum(fromForum);
      this.infoModel.getVideoState(video.getVid()).getIndexLiveData().observe(this.lifecycleOwner, new LikeCountObserver<>(this));
      this.infoModel.getVideoState(video.getVid()).getLoadingLiveData().observe(this.lifecycleOwner, new LikedStateObserver<>(this));
      this.infoModel.refreshVideo(video).observe(this.lifecycleOwner, new LocationObserver<>(this));
      ((BTShortVideoInfoView) this.findCachedView(VideoViewIds.videoInfoView))
            .bindVideo(video, Intrinsics.areEqual(video.getUserId(), String.valueOf(BBConstValue.LOGIN_USER_ID.intValue())));
      GVideoView videoView = (GVideoView) this.findCachedView(VideoViewIds.videoView);
      videoView.setTag(video);
   }

   /**
    * Example: if paused with key "k1", a call with "k1" resumes and a call with "k2" loads the new
    * URL; if not paused, a call with "k1" leaves playback as it is. In every case the controller
    * listener is set and the cache listener is replaced afterwards.
    */
   public final void playVod(String videoUrl, String cacheKey) {
      Logger.d("videoppv videoView.playVod(url) " + videoUrl);
      started: {
         // a paused video with the same cache key is resumed instead of reloaded
         if (this.videoController.isPaused()) {
            Pair<? extends com.danikula.videocache.CacheListener, String> current = this.cacheEntry;
            if (Intrinsics.areEqual(current != null ? current.getSecond() : null, cacheKey)) {
               this.videoController.resumeVideo();
               break started;
            }
         }
         Pair<? extends com.danikula.videocache.CacheListener, String> current = this.cacheEntry;
         // Only a key change reloads; the same key while not paused skips playVod, so the running
         // video is not restarted.
         if (!Intrinsics.areEqual(current != null ? current.getSecond() : null, cacheKey)) {
            ((GVideoView) this.findCachedView(VideoViewIds.videoView)).playVod(videoUrl);
         }
      }

      this.videoController.setListener(this.controllerListener);
      // The old listener is unregistered under its own key before the entry is replaced, so it
      // stops receiving progress; if the server is null, nothing is unregistered.
      Pair<? extends com.danikula.videocache.CacheListener, String> previous = this.cacheEntry;
      com.danikula.videocache.HttpProxyCacheServer previousServer = PlayerLauncher.getImageCache();
      if (previous != null && previousServer != null) {
         previousServer.unregisterCacheListener(previous.getFirst(), previous.getSecond());
      }
      // A new DownloadProgressListener is made on every call, even when the key is unchanged.
      this.cacheEntry = new Pair<>(new DownloadProgressListener(this), cacheKey);
      // Registration with the cache runs on a background thread through CacheRegistrationCallable,
      // so playVod returns without waiting for it.
      bolts.Task.callInBackground(new CacheRegistrationCallable(this, cacheKey)).continueWith(ErrorLoggingContinuation.instance);
   }

   /**
    * Pauses, then unregisters the progress listener for the stored key; the entry is kept so that
    * playVod with the same key resumes instead of reloading.
    */
   public final void pauseVideo() {
      Logger.log("videoppv videoController.pauseVideo()");
      this.videoController.pauseVideo();
      if (this.cacheEntry != null) {
         StringBuilder builder = new StringBuilder("videoppv unregisterCacheListener ");
         Pair<? extends com.danikula.videocache.CacheListener, String> entry = this.cacheEntry;
         Logger.log(builder.append(entry.getSecond()).toString());
         com.danikula.videocache.HttpProxyCacheServer cacheServer = PlayerLauncher.getImageCache();
         if (cacheServer != null) {
            Pair<? extends com.danikula.videocache.CacheListener, String> listenerEntry = this.cacheEntry;
            com.danikula.videocache.CacheListener listener = listenerEntry.getFirst();
            Pair<? extends com.danikula.videocache.CacheListener, String> keyEntry = this.cacheEntry;
            cacheServer.unregisterCacheListener(listener, keyEntry.getSecond());
         }
      }
   }

   /**
    * Same unregistering as pauseVideo, but stops the video and clears the entry.
    */
   public final void stopVideo() {
      Logger.log("videoppv videoController.stopVideo()");
      this.videoController.stopVideo();
      if (this.cacheEntry != null) {
         StringBuilder builder = new StringBuilder("videoppv unregisterCacheListener ");
         Pair<? extends com.danikula.videocache.CacheListener, String> entry = this.cacheEntry;
         Logger.log(builder.append(entry.getSecond()).toString());
         com.danikula.videocache.HttpProxyCacheServer cacheServer = PlayerLauncher.getImageCache();
         if (cacheServer != null) {
            Pair<? extends com.danikula.videocache.CacheListener, String> listenerEntry = this.cacheEntry;
            com.danikula.videocache.CacheListener listener = listenerEntry.getFirst();
            Pair<? extends com.danikula.videocache.CacheListener, String> keyEntry = this.cacheEntry;
            cacheServer.unregisterCacheListener(listener, keyEntry.getSecond());
         }

         this.cacheEntry = null;
      }
   }

   /**
    * Looks a child view up once and reuses it; a lookup that finds nothing stores null, which
    * reads as absent, so that id is searched again on the next call.
    */
   public final View findCachedView(int id) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap<>();
      }

      View view = (View) this._$_findViewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this._$_findViewCache.put(id, view);
      }

      return view;
   }
}
