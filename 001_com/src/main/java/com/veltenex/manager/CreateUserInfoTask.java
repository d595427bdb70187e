/*
 * Writes one user profile to the user info table on the thread that runs it, inserting or updating
 * the row with createOrUpdate. Any failure is logged and dropped, so the caller gets no signal of
 * it.
 */
package com.veltenex.manager;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.orm.main.UserInfoDatabase;
import com.veltenex.log.Logger;

final class CreateUserInfoTask implements Runnable {
    final UserInfoManager owner;

    final BBUserInfo info;

    CreateUserInfoTask(UserInfoManager owner, BBUserInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public final void run() {
        UserInfoDatabase mDatabaseHelper = UserDatabase.getUserInfoDatabase();
        BBUserInfo info = this.info;

        try {
            mDatabaseHelper.getDao()
                    .createOrUpdate(info);
        }
        catch (Exception e) {
            // The cache was filled before this task was queued, so a failed write leaves memory
            // and database out of step.
            Logger.log("insert user info:%s", e);
        }
    }
}
