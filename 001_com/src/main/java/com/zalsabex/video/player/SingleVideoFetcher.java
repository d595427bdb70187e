/*
 * Loads one video from scratch by id and publishes what it finds on that id's state in the model.
 * Both requests, the video info for a one-element id list and the extra info, run before any
 * decision is made. An extra-info code equal to VideoApi.getListTypeOne() posts
 * PRIVATE_NOT_VIEWABLE. A non-empty video list whose code is not getListTypeTwo() builds,
 * publishes and returns a VideoItem. Every other case posts DELETED. A null return means no video
 * was built.
 */
package com.zalsabex.video.player;

import com.zalsabex.video.ExtraInfo;
import com.zalsabex.video.ExtraInfoResponse;
import com.zalsabex.video.VideoApi;
import com.zalsabex.video.VideoHostsResponse;
import com.zalsabex.video.VideoInfo;
import com.veltenex.manager.UserInfoManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

final class SingleVideoFetcher<V> implements Callable {

    final BTShortVideoInfoModel model;

    final String videoId;

    @Override
    public final Object call() {
        ArrayList<String> videoIds = new ArrayList<>();
        videoIds.add(this.videoId);
        UserInfoManager mgr = UserInfoManager.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(mgr, "BBUserInfoManager.getInstance()");
        String token = mgr.getToken();
        Intrinsics.checkExpressionValueIsNotNull((Object) token, "BBUserInfoManager.getInstance().token");
        VideoHostsResponse videosResponse = VideoApi.fetchVideoInfos(token, (List) videoIds);
        mgr = UserInfoManager.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(mgr, "BBUserInfoManager.getInstance()");
        token = mgr.getToken();
        Intrinsics.checkExpressionValueIsNotNull((Object) token, "BBUserInfoManager.getInstance().token");
        ExtraInfoResponse extraInfoResponse = VideoApi.fetchExtraInfo(token, this.videoId);
        // This check comes first, so the not-viewable state wins even when the info list holds the
        // video.
        if (extraInfoResponse != null && extraInfoResponse.getCode() == VideoApi.getListTypeOne()) {
            this.model.getVideoState(this.videoId).getStateLiveData().postValue(VideoStatus.PRIVATE_NOT_VIEWABLE);
        } else {
            if ((videosResponse != null ? videosResponse.getVideos() : null) != null) {
                ArrayList<VideoInfo> videos = videosResponse.getVideos();
                if (videos == null) {
                    Intrinsics.throwNpe();
                }

                // A null extra-info response passes this test, so one video and no extra info
                // still reach the build below.
                if (videos.size() != 0 && (extraInfoResponse == null || extraInfoResponse.getCode() != VideoApi.getListTypeTwo())) {
                    ArrayList<VideoInfo> list = videosResponse.getVideos();
                    VideoInfo videoInfo = list != null ? list.get(0) : null;
                    ExtraInfo extraInfo = extraInfoResponse != null ? extraInfoResponse.getExtraInfo() : null;
                    VideoItem video = new VideoItem(videoInfo);
                    // extraInfo is null here when the extra-info call returned nothing.
                    video.updateFromDetail(extraInfo);
                    this.model.getVideoState(this.videoId).getVideoLiveData().postValue(video);
                    this.model.getVideoState(this.videoId).getCountLiveData().postValue(video.getCommentCount());
                    VideoModels.getExploreModel().updateVideo(video);
                    VideoModels.getFollowModel().updateVideo(video);
                    VideoModels.getMyVideosModel().updateVideo(video);
                    VideoModels.getCommunityModel().updateVideo(video);
                    // PRIVATE_VIEWABLE is posted only for videos that allow comments. Otherwise no
                    // state is posted on success.
                    if (video.isAllowComment()) {
                        this.model.getVideoState(this.videoId).getStateLiveData().postValue(VideoStatus.PRIVATE_VIEWABLE);
                    }

                    return video;
                }
            }

            // Reached when the info response or its list is null or empty, or when the code
            // matches getListTypeTwo().
            this.model.getVideoState(this.videoId).getStateLiveData().postValue(VideoStatus.DELETED);
        }

        return null;
    }

    SingleVideoFetcher(BTShortVideoInfoModel model, String videoId) {
        super();
        this.model = model;
        this.videoId = videoId;
    }
}
