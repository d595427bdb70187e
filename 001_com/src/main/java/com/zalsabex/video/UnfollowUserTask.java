/*
 * Unfollows the user held in userInfo as a Callable, then refreshes that model. call() sends the
 * unfollow request with the current token, and a null response or negative code logs the reason
 * and stops. Otherwise it fetches fresh user info and applies it only when the code is 0 and info
 * is present. Last, it removes the user id from the global follow model. Unlike FollowUserTask, it
 * posts no status change on the model.
 */
package com.zalsabex.video;

import com.zalsabex.video.player.VideoModels;
import com.veltenex.log.Logger;
import com.veltenex.manager.UserInfoManager;

import java.util.concurrent.Callable;

final class UnfollowUserTask<V> implements Callable<kotlin.Unit> {

    final UserInfoModel userInfo;

    @Override
    public kotlin.Unit call() {
        Integer code;
        UserInfoManager manager = UserInfoManager.getInstance();
        String token = manager.getToken();

        BaseResponse response = VideoApi.unfollowUser(token, String.valueOf(this.userInfo.getUserId()));
        if (response != null) {
            code = response.getCode();
        } else {
            code = null;
        }

        // A missing or negative code stops the task; 0 and positive codes both continue.
        if (code == null || code.intValue() < 0) {
            Logger.e(response != null ? response.getReason() : null);
            return kotlin.Unit.INSTANCE;
        }

        manager = UserInfoManager.getInstance();
        token = manager.getToken();

        // The token is read again from UserInfoManager before this second request instead of
        // reusing the first one.
        UserInfoResponse userInfoResponse = VideoApi.getUserInfo(token, this.userInfo.getUserId());
        if (userInfoResponse != null && userInfoResponse.getCode() == 0 && userInfoResponse.getInfo() != null) {
            UserInfoModel.applyUserInfo(this.userInfo, userInfoResponse);
        }

        // Runs even when the refresh above fails, since only the unfollow result gates this step.
        VideoModels.getGlobalFollowModel().unfollow(String.valueOf(this.userInfo.getUserId()));

        return kotlin.Unit.INSTANCE;
    }

    UnfollowUserTask(UserInfoModel userInfoModel) {
        this.userInfo = userInfoModel;
    }
}
