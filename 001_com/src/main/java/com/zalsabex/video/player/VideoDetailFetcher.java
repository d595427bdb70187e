/*
 * Refreshes a video the caller already holds using only the extra-info request, and publishes the
 * result on that id's state. A code of getListTypeOne() posts PRIVATE_NOT_VIEWABLE and a code of
 * getListTypeTwo() posts DELETED, both returning null. Any other outcome, a null response
 * included, updates the supplied VideoItem in place, posts it and its comment count, pushes it to
 * the four VideoModels models and returns it.
 */
package com.zalsabex.video.player;

import com.zalsabex.video.ExtraInfo;
import com.zalsabex.video.ExtraInfoResponse;
import com.zalsabex.video.VideoApi;
import com.veltenex.manager.UserInfoManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

final class VideoDetailFetcher<V> implements Callable {

    final BTShortVideoInfoModel model;

    final String videoId;

    final VideoItem videoDetail;

    @Override
    public final Object call() {
        List videoIds = new ArrayList();
        videoIds.add(this.videoId);
        ExtraInfo extraInfo = null;
        UserInfoManager mgr = UserInfoManager.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(mgr, "BBUserInfoManager.getInstance()");
        String token = mgr.getToken();
        Intrinsics.checkExpressionValueIsNotNull((Object) token, "BBUserInfoManager.getInstance().token");
        ExtraInfoResponse response = VideoApi.fetchExtraInfo(token, this.videoId);
        if (response != null && response.getCode() == VideoApi.getListTypeOne()) {
            this.model.getVideoState(this.videoId).getStateLiveData().postValue(VideoStatus.PRIVATE_NOT_VIEWABLE);
        } else if (response != null && response.getCode() == VideoApi.getListTypeTwo()) {
            this.model.getVideoState(this.videoId).getStateLiveData().postValue(VideoStatus.DELETED);
        } else {
            // A null response leaves extraInfo null, which updateFromDetail still receives. Unlike
            // SingleVideoFetcher, a missing response does not post DELETED.
            if (response != null) {
                extraInfo = response.getExtraInfo();
            }

            this.videoDetail.updateFromDetail(extraInfo);
            // postValue lets call() run on a worker thread. The same object the caller passed in
            // is posted.
            this.model.getVideoState(this.videoId).getVideoLiveData().postValue(this.videoDetail);
            this.model.getVideoState(this.videoId).getCountLiveData().postValue(this.videoDetail.getCommentCount());
            VideoModels.getExploreModel().updateVideo(this.videoDetail);
            VideoModels.getFollowModel().updateVideo(this.videoDetail);
            VideoModels.getMyVideosModel().updateVideo(this.videoDetail);
            VideoModels.getCommunityModel().updateVideo(this.videoDetail);
            // PRIVATE_VIEWABLE follows only when comments are allowed; otherwise the state live
            // data keeps its previous value.
            if (this.videoDetail.isAllowComment()) {
                this.model.getVideoState(this.videoId).getStateLiveData().postValue(VideoStatus.PRIVATE_VIEWABLE);
            }

            return this.videoDetail;
        }

        return null;
    }

    VideoDetailFetcher(BTShortVideoInfoModel model, String videoId, VideoItem videoDetail) {
        super();
        this.model = model;
        this.videoId = videoId;
        this.videoDetail = videoDetail;
    }
}
