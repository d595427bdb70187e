/*
 * Global holder of the app's shared video list models, created once when the class is first
 * loaded, plus page-size strings and a cached video list. The models are public static fields with
 * matching getters, so all callers share the same instances. listCachedVideos reads the cached
 * list by vid, and removeVideos replaces it by vid.
 */
package com.zalsabex.video.player;

import android.app.Application;

import com.veltenex.app.AppContext;

import java.util.ArrayList;
import java.util.List;

public final class VideoModels {
   public static ExploreVideoModel exploreModel;
   public static FollowVideoModel followModel;
   public static MyVideosModel myVideosModel;
   public static HashTagVideoModel hashTagModel;
   public static CommunityVideoModel communityModel;
   public static CommunityListModel communityListModel;
   public static GlobalFollowModel globalFollowModel;
   private static String pageSize;
   private static String followPageSize;
   private static String searchPageSize;
   private static String maxPageSize;
   private static ArrayList<VideoItem> cachedVideos;

   static {
      // These values are assigned again, unchanged, after the models are built.
      pageSize = "50";
      followPageSize = "50";
      searchPageSize = "50";
      maxPageSize = "100";
      exploreModel = new ExploreVideoModel();
      followModel = new FollowVideoModel();
      myVideosModel = new MyVideosModel();
      hashTagModel = new HashTagVideoModel();
      communityModel = new CommunityVideoModel();
      // AppContext must already hold the application when this class is first loaded, because
      // CommunityListModel receives it here.
      Application application = AppContext.getApplication();
      communityListModel = new CommunityListModel(application);
      globalFollowModel = new GlobalFollowModel();
      pageSize = "50";
      followPageSize = "50";
      searchPageSize = "50";
      maxPageSize = "100";
      cachedVideos = new ArrayList<>();
   }

   public static final ExploreVideoModel getExploreModel() {
      return exploreModel;
   }

   public static final FollowVideoModel getFollowModel() {
      return followModel;
   }

   public static final MyVideosModel getMyVideosModel() {
      return myVideosModel;
   }

   public static final HashTagVideoModel getHashTagModel() {
      return hashTagModel;
   }

   public static final CommunityVideoModel getCommunityModel() {
      return communityModel;
   }

   public static final CommunityListModel getCommunityListModel() {
      return communityListModel;
   }

   public static final GlobalFollowModel getGlobalFollowModel() {
      return globalFollowModel;
   }

   public static final String getPageSize() {
      return pageSize;
   }

   public static final String getFollowPageSize() {
      return followPageSize;
   }

   public static final String getSearchPageSize() {
      return searchPageSize;
   }

   public static final String getMaxPageSize() {
      return maxPageSize;
   }

   public static final ArrayList<VideoItem> getCachedVideos() {
      return cachedVideos;
   }

   /** The vids of the cached videos, in order. */
   public static final List<String> listCachedVideos() {
      ArrayList<String> vids = new ArrayList<>();
      for (VideoItem video : cachedVideos) {
         vids.add(video.getVid());
      }
      return vids;
   }

   /**
    * Builds a new list of the videos whose vid is not in toRemove and replaces cachedVideos with
    * it; a list obtained earlier from getCachedVideos keeps its old contents. Example: cached [a,
    * b, c] with toRemove [b] gives [a, c].
    */
   public static final void removeVideos(List<String> toRemove) {
      ArrayList<VideoItem> kept = new ArrayList<>();
      for (VideoItem video : cachedVideos) {
         if (!toRemove.contains(video.getVid())) {
            kept.add(video);
         }
      }
      cachedVideos = kept;
   }
}
