/*
 * Loads the followed-users feed straight into the model, and its return value is always Unit. An
 * empty maxId marks a fresh load: the model is cleared before the request and pending uploads are
 * prepended after it. The response cursor replaces the model's cursor and drives the load-more
 * state. Ids the server reports under exist are passed to VideoModels.removeVideos, and the listed
 * ids are resolved through a second request into VideoItems appended to the model.
 */
package com.zalsabex.video.player;

import com.zalsabex.video.VideoApi;
import com.zalsabex.video.VideoFeedResponse;
import com.zalsabex.video.VideoHostsResponse;
import com.zalsabex.video.VideoId;
import com.zalsabex.video.VideoInfo;
import com.zalsabex.video.VideoUploadModelHolder;
import com.veltenex.log.Logger;
import com.veltenex.manager.UserInfoManager;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

final class FollowVideoLoader<V> implements Callable<Object> {

    /**
     * latestVid is stored as maxId and cursor as minId; both are sent to the server alongside the
     * model's own cursor.
     */
    FollowVideoLoader(FollowVideoModel model, String latestVid, String cursor) {
        this.model = model;
        this.maxId = latestVid;
        this.minId = cursor;
    }

    final FollowVideoModel model;
    final String maxId;
    final String minId;

    @Override
    public final Object call() {

        // Clearing happens before the request, so a fresh load that fails leaves the model empty.
        if (Intrinsics.areEqual((Object) maxId, (Object) "")) {
            model.clear();
        }

        UserInfoManager infoManager = UserInfoManager.getInstance();
        String token = infoManager.getRequestTag();
        VideoFeedResponse response = VideoApi.listFollowingVideos(token, model.getCursor(), minId, maxId, VideoModels.getSearchPageSize());

        if (response != null) {
            if (response.getExist() != null) {
                List<String> exist = response.getExist();
                VideoModels.removeVideos(exist);
            }

            model.setCursor(response.getCursor());
            // Load-more is true only when the new cursor has non-blank text; the next call sends
            // this cursor.
            model.getLoadMoreState().postValue(!StringsKt.isBlank((CharSequence) model.getCursor()));
            List<VideoId> items = response.getVids();
            List vids;
            if (items != null) {
                Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
                for (VideoId item : items) {
                    collection.add(item.getVid());
                }
                vids = (List) collection;
            } else {
                vids = null;
            }

            if (vids != null) {
                UserInfoManager mgr = UserInfoManager.getInstance();
                String userToken = mgr.getRequestTag();
                // A failed info request leaves videoItems empty, so nothing is appended, though
                // the count is still logged.
                VideoHostsResponse hostsResponse = VideoApi.fetchVideoInfos(userToken, vids);
                ArrayList videoItems = new ArrayList();
                if (hostsResponse != null) {
                    ArrayList<VideoInfo> videos = hostsResponse.getVideos();
                    if (videos != null) {
                        for (VideoInfo info : videos) {
                            videoItems.add(new VideoItem(info));
                        }
                    }
                }

                if (StringsKt.isBlank((CharSequence) model.getCursor())) {
                    // The logged count is the number of ids from the feed, not the number of items
                    // built.
                    Logger.logFormatted("loadFollowingList count %d min %s max %s and no more",
                            Integer.valueOf(vids.size()), minId, maxId);
                } else {
                    Logger.logFormatted("loadFollowingList count %d min %s max %s and has more",
                            Integer.valueOf(vids.size()), minId, maxId);
                }

                if (!videoItems.isEmpty()) {
                    model.appendVideos((List) videoItems);
                }
            }

            // Pending upload tasks are prepended after a fresh load, ahead of the loaded videos.
            List pendingTasks = VideoUploadModelHolder.getInstance().getVideos();
            // pendingTasks is fetched on every successful call but used only on a fresh load with
            // at least one upload.
            if (Intrinsics.areEqual((Object) maxId, (Object) "") && !pendingTasks.isEmpty()) {
                model.prependVideos(pendingTasks);
                Logger.logInfo("video upload prepend tasks " + pendingTasks);
            }
        }

        return Unit.INSTANCE;
    }
}
