package com.veltenex.orm.main;

import com.j256.ormlite.dao.Dao;
import com.veltenex.bean.BBBannerAdInfo;
import com.veltenex.log.Logger;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * The banner ads last downloaded, shown in look-around.
 */
public final class BannerAdDao {

    final UserDatabase dbHelper;

    public BannerAdDao(final UserDatabase dbHelper) {
        this.dbHelper = dbHelper;
    }

    private Dao<BBBannerAdInfo, Integer> dao() {
        return dbHelper.ormHelper.getBannerAdDao();
    }

    /** Replaces the stored banners with these, in one transaction; false when that failed. */
    public final boolean saveAll(final List<BBBannerAdInfo> banners) {
        try {
            final Dao<BBBannerAdInfo, Integer> dao = dao();
            dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    dao.deleteBuilder().delete();
                    for (BBBannerAdInfo banner : banners) {
                        dao.create(banner);
                    }
                    return null;
                }
            });
            return true;
        } catch (Exception e) {
            Logger.logException(e);
            return false;
        }
    }
}
