/*
 * Loads one page of community videos for the model's current page and the given token, then turns
 * the returned ids into VideoItems through a second request for their video infos. The result is a
 * Pair of the items and the next offset as a string, or null when either request returns nothing.
 * When token is "0", a CommunityStatusUpdater is also queued on the UI thread with the response
 * version, followed by a CommunityRefreshCallback on a background executor. This chain is not
 * awaited, so the page result does not depend on it.
 */
package com.zalsabex.video.player;

import com.zalsabex.video.CommunityVideosResponse;
import com.zalsabex.video.VideoApi;
import com.zalsabex.video.VideoHostsResponse;
import com.zalsabex.video.VideoInfo;
import com.veltenex.manager.UserInfoManager;
import bolts.Continuation;
import bolts.Task;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

final class CommunityVideoLoader<V> implements Callable {

    CommunityVideoLoader(CommunityVideoModel model, String token) {
        this.model = model;
        this.token = token;
    }

    final CommunityVideoModel model;
    final String token;

    @Override
    public final Object call() {

        UserInfoManager infoManager = UserInfoManager.getInstance();
        String userToken = infoManager.getRequestTag();
        CommunityVideosResponse response = VideoApi.listCommunityVideos(userToken, CommunityVideoModel.getPage(model), token, VideoModels.getPageSize());
        Pair result;
        if (response != null) {
            String nextIndex;
            // A positive offset means more pages: offset 40 sets load-more true and next index
            // "40", while zero or a negative offset sets it false and "0".
            if (response.getOffset() > 0) {
                model.getLoadMoreState().postValue(true);
                nextIndex = String.valueOf(response.getOffset());
            } else {
                model.getLoadMoreState().postValue(false);
                nextIndex = "0";
            }

            if (Intrinsics.areEqual((Object) token, (Object) "0")) {
                CommunityListModel listModel = VideoModels.getCommunityListModel();
                int page = CommunityVideoModel.getPage(model);
                int version = response.getVersion();
                // The model's page number is passed as the updater's id, and the continuation
                // saves the list only when the updater reports a change.
                Task.call((Callable) new CommunityStatusUpdater(listModel, version, page), Task.UI_THREAD_EXECUTOR)
                        .continueWith((Continuation) new CommunityRefreshCallback(listModel), (Executor) Task.BACKGROUND_EXECUTOR);
            }

            UserInfoManager manager = UserInfoManager.getInstance();
            String requestToken = manager.getRequestTag();
            VideoHostsResponse hostsResponse = VideoApi.fetchVideoInfos(requestToken, (List) response.getVideos());
            if (hostsResponse == null) {
                // Without the video infos the page cannot be built, so the load counts as failed.
                return null;
            }
            ArrayList items = new ArrayList();
            ArrayList<VideoInfo> videos = hostsResponse.getVideos();
            // A response with no video list yields an empty page rather than null.
            if (videos != null) {
                for (VideoInfo info : videos) {
                    items.add(new VideoItem(info));
                }
            }

            result = new Pair(items, nextIndex);
        } else {
            result = null;
        }

        return result;
    }
}
