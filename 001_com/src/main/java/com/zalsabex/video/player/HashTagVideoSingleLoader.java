/*
 * Fetches the info for a single video id and posts it as a VideoItem to the model's videos3
 * holder. The constructor's videoId is stored in the field tag and sent as a one-element list.
 * Only the first info returned is used; a failed request or an empty list posts nothing, and the
 * call always returns Unit.
 */
package com.zalsabex.video.player;

import com.zalsabex.video.VideoApi;
import com.zalsabex.video.VideoHostsResponse;
import com.zalsabex.video.VideoInfo;
import com.veltenex.manager.UserInfoManager;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

final class HashTagVideoSingleLoader<V> implements Callable<Object> {

    HashTagVideoSingleLoader(HashTagVideoModel model, String videoId) {
        this.model = model;
        this.tag = videoId;
    }

    final HashTagVideoModel model;
    final String tag;

    @Override
    public final Object call() {

        ArrayList<String> vids = new ArrayList<>();
        vids.add(tag);
        UserInfoManager infoManager = UserInfoManager.getInstance();
        String token = infoManager.getRequestTag();
        VideoHostsResponse videoHosts = VideoApi.fetchVideoInfos(token, (List) vids);
        ArrayList<VideoInfo> videoInfos;
        VideoInfo firstVideo;
        if (videoHosts != null && (videoInfos = videoHosts.getVideos()) != null) {
            firstVideo = (VideoInfo) CollectionsKt.firstOrNull((List) videoInfos);
        } else {
            firstVideo = null;
        }
        if (firstVideo != null) {
            model.getVideos3().postValue(new VideoItem(firstVideo));
        }

        return Unit.INSTANCE;
    }
}
