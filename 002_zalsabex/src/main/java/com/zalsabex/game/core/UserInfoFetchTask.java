/*
 * Runnable that GameEnvironment passes to the member manager when a cached user entry is stale.
 * When run, it reads the current entry for its user id and reports it to the saved callback with
 * SUCCESS, without fetching anything itself.
 */
package com.zalsabex.game.core;

import com.zalsabex.game.data.DataCallback;
import com.zalsabex.game.data.ResponseCode;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.manager.ClubMemberManager;

final class UserInfoFetchTask implements Runnable {
    final GameEnvironment owner;
    final int userId;
    final DataCallback callback;

    UserInfoFetchTask(GameEnvironment owner, int userId, DataCallback callback) {
        this.owner = owner;
        this.userId = userId;
        this.callback = callback;
    }

    @Override
    public final void run() {
        BBUserInfo memberInfo = ClubMemberManager.getInstance().getUserInfo(userId);
        callback.onFinish(memberInfo, ResponseCode.SUCCESS);
    }
}
