/*
 * Writes a user's alias on a background thread. The alias row is inserted or updated, and the user
 * info row is rewritten only when a new alias row was created; an update of an existing alias
 * leaves it alone. Failures from either step are logged and swallowed.
 */
package com.veltenex.manager;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.orm.main.UserInfoDatabase;
import com.veltenex.log.Logger;
import com.j256.ormlite.dao.Dao.CreateOrUpdateStatus;

final class UpdateAliasInfoTask implements Runnable {
    final UserInfoManager owner;

    final BBUserInfo info;

    UpdateAliasInfoTask(UserInfoManager manager, BBUserInfo info) {
        this.owner = manager;
        this.info = info;
    }

    @Override
    public final void run() {
        UserInfoDatabase mDatabaseHelper = UserDatabase.getUserInfoDatabase();
        BBUserInfo userInfo = this.info;

        try
        {
            CreateOrUpdateStatus aCreateOrUpdate =
                    UserDatabase.getInstance().ormHelper.getUserAliasDao().createOrUpdate(userInfo.getAliasInfo());
            if (aCreateOrUpdate.isCreated()) {
                mDatabaseHelper.getDao().update(userInfo);
            }
        }
        catch (Exception e) {
            Logger.log("get user info:%s", e);
        }
    }
}
