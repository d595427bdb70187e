package com.zalsabex.ui.view.hive;

import com.veltenex.manager.UserInfoManager;

/**
 * Second step of refreshBuzzCounts, in the background: loads the user of the newest buzz (the id
 * HiveCountsCallable passed on) from the cache or the database. No id, or an id of -1, passes
 * null on.
 */
final class HiveUserInfoLoader implements bolts.Continuation {

    final BTHiveView hive;

    HiveUserInfoLoader(BTHiveView hive) {
        this.hive = hive;
    }

    @Override
    public final Object then(bolts.Task task) {
        Integer userId = (Integer) task.getResult();
        if (userId == null || userId.intValue() <= 0) {
            return null;
        }
        return UserInfoManager.getInstance().getUserInfoOrLoad(userId.intValue());
    }
}
