/*
 * Sends VideoApi.reportComment for a card with the current user's token, passing the card's title
 * and position, the stored action, null and 16. Code 0 posts true to the supplied live data. A
 * null response or any other code posts false and logs the reason. The live data carries the
 * result, and call() returns Unit.INSTANCE.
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

final class VideoActionCallable<V> implements Callable {

    final VideoCard videoCard;
    final int action;

    final MutableLiveData liveData;

    @Override
    public final Object call() {
        UserInfoManager mgr = UserInfoManager.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(mgr, "BBUserInfoManager.getInstance()");
        String token = mgr.getToken();
        Intrinsics.checkExpressionValueIsNotNull((Object) token, "BBUserInfoManager.getInstance().token");
        // A card whose position was never set sends 0, its default.
        BaseResponse commentResponse = VideoApi.reportComment(token, this.videoCard.getTitle(), this.videoCard.getPosition(), this.action, null, 16);
        if (commentResponse != null && commentResponse.getCode() == 0) {
            this.liveData.postValue(true);
        } else {
            this.liveData.postValue(false);
            Logger.error(commentResponse != null ? commentResponse.getReason() : null);
        }

        return Unit.INSTANCE;
    }

    VideoActionCallable(VideoCard videoCard, int action, MutableLiveData liveData) {
        super();
        this.videoCard = videoCard;
        this.action = action;
        this.liveData = liveData;
    }
}
