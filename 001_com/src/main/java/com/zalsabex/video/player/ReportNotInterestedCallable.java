package com.zalsabex.video.player;

import com.zalsabex.video.BaseResponse;
import com.zalsabex.video.VideoApi;
import com.veltenex.log.Logger;
import com.veltenex.manager.UserInfoManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Marks the video as not interested and only logs the outcome; nothing is posted. A null response
 * counts as failure, and Unit.a is always returned.
 */
final class ReportNotInterestedCallable<V> implements Callable {

    final String videoId;

    @Override
    public final Object call() {
        UserInfoManager mgr = UserInfoManager.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(mgr, "BBUserInfoManager.getInstance()");
        String token = mgr.getToken();
        Intrinsics.checkExpressionValueIsNotNull((Object) token, "BBUserInfoManager.getInstance().token");
        BaseResponse response = VideoApi.markNotInterested(token, this.videoId);
        if (response != null && response.getCode() == 0) {
            Logger.info("reportNotInterested done");
        } else {
            Logger.error("reportNotInterested fail");
        }

        return Unit.INSTANCE;
    }

    ReportNotInterestedCallable(String videoId) {
        super();
        this.videoId = videoId;
    }
}
