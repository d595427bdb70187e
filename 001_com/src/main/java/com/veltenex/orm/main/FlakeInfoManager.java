/*
 * Wraps the ormlite DAO for flake records with an int id, offering read-all, read-by-id, upsert
 * and delete. Each method fetches the DAO on call and logs failures instead of throwing them.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBFlakeInfo;
import com.veltenex.log.Logger;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.Dao.CreateOrUpdateStatus;

import java.util.List;

public final class FlakeInfoManager {

    final UserDatabase dbHelper;

    public FlakeInfoManager(final UserDatabase dbHelper) {
        this.dbHelper = dbHelper;
    }

    /**
     * Returns null, not an empty list, when the query fails.
     */
    public final List<BBFlakeInfo> getAll() {
        List<BBFlakeInfo> flakes = null;
        try {
            Dao<BBFlakeInfo, Integer> dao = dbHelper.ormHelper
                    .getFlakeInfoDao();
            flakes = dao.queryForAll();
        } catch (Exception e) {
            Logger.logException(e);
        }
        return flakes;
    }

    public final BBFlakeInfo get(final int flakeId) {
        BBFlakeInfo flakeInfo = null;
        try {
            Dao<BBFlakeInfo, Integer> dao = dbHelper.ormHelper
                    .getFlakeInfoDao();
            flakeInfo = dao.queryForId(flakeId);

        } catch (Exception e) {
            Logger.logException(e);
        }
        return flakeInfo;
    }

    /**
     * True only when createOrUpdate reports a row created or updated. False when it reports
     * neither or throws.
     */
    public final boolean save(final BBFlakeInfo flakeInfo) {
        boolean result = false;
        try {
            Dao<BBFlakeInfo, Integer> dao = dbHelper.ormHelper
                    .getFlakeInfoDao();
            final CreateOrUpdateStatus status = dao.createOrUpdate(flakeInfo);
            if (status.isCreated() || status.isUpdated()) {
                result = true;
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        return result;

    }

    /**
     * Deletes by the object's id. A failure is only logged, so the caller gets no signal.
     */
    public final void delete(final BBFlakeInfo bbFlakeInfo) {
        try {
            Dao<BBFlakeInfo, Integer> dao = dbHelper.ormHelper
                    .getFlakeInfoDao();
            dao.delete(bbFlakeInfo);

        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
