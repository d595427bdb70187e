/*
 * Sends a like or unlike request for one video with the current user's token. A null response or a
 * nonzero code logs the reason, posts false and makes call() return false. Success posts nothing
 * and returns true, so whatever consumes the result decides what to publish. The video item itself
 * is not changed here.
 */
package com.zalsabex.video.player;

import android.arch.lifecycle.MutableLiveData;

import com.zalsabex.video.BaseResponse;
import com.zalsabex.video.VideoApi;
import com.veltenex.log.Logger;
import com.veltenex.manager.UserInfoManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;

final class LikeVideoCallable<V> implements Callable {

    final VideoItem videoDetail;
    final int actionType;

    final MutableLiveData liveData;

    @Override
    public final Object call() {
        // Starts true and is cleared only on failure, so true comes back whenever the request
        // succeeds.
        boolean result = true;
        BaseResponse response;
        // A liked video is unliked, otherwise it gets liked
        if (this.videoDetail.isLiked()) {
            UserInfoManager likeRspMgr = UserInfoManager.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(likeRspMgr, "BBUserInfoManager.getInstance()");
            String token = likeRspMgr.getToken();
            Intrinsics.checkExpressionValueIsNotNull((Object) token, "BBUserInfoManager.getInstance().token");
            response = VideoApi.unlikeVideo(token, this.videoDetail.getVid());
        } else {
            UserInfoManager likeRspMgr = UserInfoManager.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(likeRspMgr, "BBUserInfoManager.getInstance()");
            String token = likeRspMgr.getToken();

            Intrinsics.checkExpressionValueIsNotNull((Object) token, "BBUserInfoManager.getInstance().token");
            // actionType is sent only with a like; the unlike call takes just the token and vid.
            response = VideoApi.likeVideo(token, this.videoDetail.getVid(), this.actionType);
        }

        if (response == null || response.getCode() != 0) {
            Logger.error(response != null ? response.getReason() : null);
            MutableLiveData resultLiveData = this.liveData;
            result = false;
            Boolean failed = false;
            resultLiveData.postValue(failed);
        }

        return result;
    }

    LikeVideoCallable(VideoItem videoDetail, int actionType, MutableLiveData liveData) {
        super();
        this.videoDetail = videoDetail;
        this.actionType = actionType;
        this.liveData = liveData;
    }
}
