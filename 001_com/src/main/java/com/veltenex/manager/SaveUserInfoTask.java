/*
 * Persists one user profile through saveUserInfo on the thread that runs it; cacheAndSaveUser
 * queues it after the in-memory cache already holds the object.
 */
package com.veltenex.manager;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.orm.main.UserDatabase;

final class SaveUserInfoTask implements Runnable {
    final UserInfoManager owner;

    final BBUserInfo info;

    SaveUserInfoTask(UserInfoManager owner, BBUserInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public final void run() {
        UserDatabase.getUserInfoDatabase().saveUserInfo(info);
    }
}
