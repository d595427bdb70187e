/*
 * Callable that fetches one user's info with the stored token and passes it to
 * UserInfoModel.applyUserInfo, but only when the response is complete.
 */
package com.zalsabex.video;

import com.veltenex.log.Logger;
import com.veltenex.manager.UserInfoManager;

import java.util.concurrent.Callable;

final class UserInfoFetchTask<V> implements Callable<Object> {
    final UserInfoModel model;
    final int userId;

    UserInfoFetchTask(UserInfoModel userInfoModel, int i) {
        this.model = userInfoModel;
        this.userId = i;
    }

    @Override
    public final Object call() {
        UserInfoManager instance = UserInfoManager.getInstance();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(instance, "BBUserInfoManager.getInstance()");
        String token = instance.getToken();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) token, "BBUserInfoManager.getInstance().token");
        UserInfoResponse response = VideoApi.getUserInfo(token, this.userId);
        // A null response, a non-zero code or a missing info object all land here; the model is
        // left unchanged, and the reason is logged, or null when there is no response.
        if (response == null || response.getCode() != 0 || response.getInfo() == null) {
            Logger.log(response != null ? response.getReason() : null);
        } else {
            UserInfoModel.applyUserInfo(this.model, response);
        }
        return kotlin.Unit.INSTANCE;
    }
}
