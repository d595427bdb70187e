package com.zalsabex.video;

import com.zalsabex.video.player.VideoModels;
import com.veltenex.log.Logger;
import com.veltenex.manager.UserInfoManager;

import java.util.concurrent.Callable;

/**
 * Follows userInfo's user, then refreshes that user's info and notifies VideoModels. Run it off
 * the main thread, since it makes two blocking VideoApi calls.
 */
final class FollowUserTask<V> implements Callable<kotlin.Unit> {

    final UserInfoModel userInfo;

    @Override
    public kotlin.Unit call() {
        Integer code;
        UserInfoManager manager = UserInfoManager.getInstance();
        String token = manager.getToken();

        // The token is read fresh from UserInfoManager for each request.
        BaseResponse response = VideoApi.followUser(token, String.valueOf(this.userInfo.getUserId()));
        if (response != null) {
            code = response.getCode();
        } else {
            code = null;
        }

        // Only a missing response or a negative code counts as failure here, so 0 and any
        // positive code both go on to the steps below.
        if (code == null || code.intValue() < 0) {
            Logger.e(response != null ? response.getReason() : null);
            return kotlin.Unit.INSTANCE;
        }

        // Status 2 is posted before the refresh, so it stays set even when the refresh fails or
        // returns a nonzero code.
        this.userInfo.getStatus().postValue(2);
        manager = UserInfoManager.getInstance();
        token = manager.getToken();

        UserInfoResponse userInfoResponse = VideoApi.getUserInfo(token, this.userInfo.getUserId());
        // The refresh is applied only when its code is exactly 0 and info is present; otherwise
        // the old info remains.
        if (userInfoResponse != null && userInfoResponse.getCode() == 0 && userInfoResponse.getInfo() != null) {
            UserInfoModel.applyUserInfo(this.userInfo, userInfoResponse);
        }

        // VideoModels is notified whether or not the refresh succeeded.
        VideoModels.getGlobalFollowModel().follow(String.valueOf(this.userInfo.getUserId()));

        return kotlin.Unit.INSTANCE;
    }

    FollowUserTask(UserInfoModel userInfoModel) {
        this.userInfo = userInfoModel;
    }
}
