package com.veltenex.orm.main;

import com.j256.ormlite.dao.Dao;
import com.veltenex.bean.BBStickerPackageInfo;
import com.veltenex.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * The sticker package table.
 */
public final class StickerPackageDao {

    final UserDatabase dbHelper;

    public StickerPackageDao(final UserDatabase dbHelper) {
        this.dbHelper = dbHelper;
    }

    private Dao<BBStickerPackageInfo, Integer> dao() {
        return dbHelper.ormHelper.getStickerPackageDao();
    }

    /** Every stored package; an empty list when the query fails. */
    public final List<BBStickerPackageInfo> getAll() {
        try {
            return dao().queryForAll();
        } catch (Exception e) {
            Logger.logException(e);
            return new ArrayList<>();
        }
    }

    public final BBStickerPackageInfo getById(final int packageId) {
        try {
            return dao().queryForId(packageId);
        } catch (Exception e) {
            Logger.logException(e);
            return null;
        }
    }

    public final BBStickerPackageInfo getByName(final String packageName) {
        try {
            return dao().queryBuilder().where().eq(BBStickerPackageInfo.FIELD_PACKAGE_NAME, packageName).queryForFirst();
        } catch (Exception e) {
            Logger.logException(e);
            return null;
        }
    }

    public final void save(final BBStickerPackageInfo info) {
        try {
            dao().createOrUpdate(info);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public final void delete(final BBStickerPackageInfo info) {
        try {
            dao().delete(info);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
