/*
 * Fetches one page of user videos in two requests. A listing call yields vids, and fetchVideoInfos
 * then returns entries for those vids, each turned into a VideoItem. Along the way it removes ids
 * reported in exist from VideoModels and, outside explore mode, advances the model's keyword
 * cursor. It returns the item list, or null when a step yields nothing.
 */
package com.zalsabex.video.player;

import com.zalsabex.video.VideoApi;
import com.zalsabex.video.VideoFeedResponse;
import com.zalsabex.video.VideoHostsResponse;
import com.zalsabex.video.VideoId;
import com.zalsabex.video.VideoInfo;
import com.veltenex.manager.UserInfoManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.text.StringsKt;

final class VideoListFetchCallable<V> implements Callable {
    final MyVideosModel model;
    final int page;
    final String tag;
    final boolean exploreMode;

    @Override
    public final Object call() {
        UserInfoManager userInfoManager = UserInfoManager.getInstance();
        String token = userInfoManager.getToken();
        // The keyword passed here is the cursor saved from the previous non-explore response. The
        // last argument is "3" in explore mode and "8" otherwise.
        VideoFeedResponse response = VideoApi.listUserVideos(token, page, model.getKeyword(), "", tag,
                !exploreMode ? "8" : "3");
        if (response != null) {
            if (response.getExist() != null) {
                List<String> exist = response.getExist();
                VideoModels.removeVideos(exist);
            }
            if (!exploreMode) {
                // Explore mode leaves the cursor and emptyState alone. Otherwise emptyState
                // becomes true exactly when the new cursor is not blank, so a cursor of only
                // spaces posts false.
                model.setKeyword(response.getCursor());
                model.getEmptyState().postValue(!StringsKt.isBlank(model.getKeyword()));
            }
            List<VideoId> videoIds = response.getVids();
            List<String> vids;
            if (videoIds != null) {
                ArrayList<String> collected = new ArrayList<>(videoIds.size());
                for (VideoId videoId : videoIds) {
                    collected.add(videoId.getVid());
                }
                vids = collected;
            } else {
                vids = null;
            }
            // An empty vids list is not null, so it still leads to a fetchVideoInfos call.
            if (vids != null) {
                VideoHostsResponse hostsResponse = VideoApi.fetchVideoInfos(token, vids);
                // Null is returned when the hosts response or its video list is null. An empty
                // video list returns an empty ArrayList instead.
                if ((hostsResponse != null ? hostsResponse.getVideos() : null) != null) {
                    ArrayList<VideoItem> items = new ArrayList<>();
                    ArrayList<VideoInfo> videos = hostsResponse.getVideos();
                    if (videos != null) {
                        for (VideoInfo videoInfo : videos) {
                            items.add(new VideoItem(videoInfo));
                        }
                    }
                    return items;
                }
            }
        }
        return null;
    }

    VideoListFetchCallable(MyVideosModel model, int page, String tag, boolean exploreMode) {
        this.model = model;
        this.page = page;
        this.tag = tag;
        this.exploreMode = exploreMode;
    }
}
