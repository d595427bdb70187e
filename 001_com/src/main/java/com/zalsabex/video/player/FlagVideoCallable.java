/*
 * Sends a flag report for one video through VideoApi.reportVideo, using the current user's token
 * and the stored id, type and message. Code 0 posts true to the supplied live data. A null
 * response or any other code posts false and logs the reason, which is null when no response came.
 * call() returns Unit.INSTANCE either way.
 */
package com.zalsabex.video.player;

import android.arch.lifecycle.MutableLiveData;

import com.zalsabex.video.BaseResponse;
import com.zalsabex.video.VideoApi;
import com.veltenex.log.Logger;
import com.veltenex.manager.UserInfoManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.concurrent.Callable;

final class FlagVideoCallable<V> implements Callable {

    final String videoId;
    final int type;

    final String message;

    final MutableLiveData liveData;

    @Override
    public final Object call() {
        UserInfoManager mgr = UserInfoManager.getInstance();
        // Throws when the manager, or on the next check the token, is null, so no request goes out
        // without a token.
        Intrinsics.checkExpressionValueIsNotNull(mgr, "BBUserInfoManager.getInstance()");
        String token = mgr.getToken();
        Intrinsics.checkExpressionValueIsNotNull((Object) token, "BBUserInfoManager.getInstance().token");
        BaseResponse response = VideoApi.reportVideo(token, this.videoId, this.type, this.message);
        if (response != null && response.getCode() == 0) {
            this.liveData.postValue(true);
        } else {
            this.liveData.postValue(false);
            Logger.error(response != null ? response.getReason() : null);
        }

        return Unit.INSTANCE;
    }

    FlagVideoCallable(String videoId, int type, String message, MutableLiveData liveData) {
        super();
        this.videoId = videoId;
        this.type = type;
        this.message = message;
        this.liveData = liveData;
    }
}
