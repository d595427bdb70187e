/*
 * Background call that sends the current user's token, together with the card's title and
 * position, to VideoApi.deleteComment. It returns the same card when the response code is 0. It
 * returns null when there is no response or the code is anything else.
 */
package com.zalsabex.video.player;

import com.zalsabex.video.BaseResponse;
import com.zalsabex.video.VideoApi;
import com.veltenex.manager.UserInfoManager;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

final class TokenCheckCallable<V> implements Callable<VideoCard> {
    final VideoCard card;

    @Override
    public final VideoCard call() {
        UserInfoManager userInfoManager = UserInfoManager.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(userInfoManager, "BBUserInfoManager.getInstance()");
        String token = userInfoManager.getToken();
        Intrinsics.checkExpressionValueIsNotNull((Object) token, "BBUserInfoManager.getInstance().token");
        BaseResponse response = VideoApi.deleteComment(token, this.card.getTitle(), this.card.getPosition());
        // Returning the card itself lets a following step see which card the call was for.
        return response != null && response.getCode() == 0 ? this.card : null;
    }

    TokenCheckCallable(VideoCard card) {
        this.card = card;
    }
}
