/*
 * Deletes the video whose id is held in hashTagId, using the current user's token, and reports the
 * outcome as a Boolean on resultLiveData. On success it also drops the id from VideoModels and
 * from the hash-tag and my-videos models.
 */
package com.zalsabex.video.player;

import android.arch.lifecycle.MutableLiveData;

import com.zalsabex.video.BaseResponse;
import com.zalsabex.video.VideoApi;
import com.veltenex.log.Logger;
import com.veltenex.manager.UserInfoManager;

import java.util.Collections;
import java.util.concurrent.Callable;

import kotlin.Unit;

final class FollowHashTagCallable<V> implements Callable {
    final String hashTagId;
    final MutableLiveData<Boolean> resultLiveData;

    @Override
    public final Object call() {
        UserInfoManager userInfoManager = UserInfoManager.getInstance();
        String token = userInfoManager.getToken();
        BaseResponse response = VideoApi.deleteVideo(token, hashTagId);
        if (response != null && response.getCode() == 0) {
            resultLiveData.postValue(true);
            VideoModels.removeVideos(Collections.singletonList(hashTagId));
            // Each model republishes its list only when removeVideo reports that it held the id.
            if (VideoModels.getHashTagModel().removeVideo(hashTagId)) {
                VideoModels.getHashTagModel().getVideosLiveData().postValue(VideoModels.getHashTagModel().getVideos());
            }
            if (VideoModels.getMyVideosModel().removeVideo(hashTagId)) {
                VideoModels.getMyVideosModel().getVideosLiveData().postValue(VideoModels.getMyVideosModel().getVideos());
            }
        } else {
            resultLiveData.postValue(false);
            // A null response and a nonzero code both end up here. The logged reason is null when
            // there was no response.
            Logger.info(response != null ? response.getReason() : null);
        }
        return Unit.INSTANCE;
    }

    FollowHashTagCallable(String hashTagId, MutableLiveData<Boolean> resultLiveData) {
        this.hashTagId = hashTagId;
        this.resultLiveData = resultLiveData;
    }
}
