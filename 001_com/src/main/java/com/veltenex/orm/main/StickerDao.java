package com.veltenex.orm.main;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.veltenex.bean.BBStickerInfo;
import com.veltenex.log.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The sticker table: the stickers of every package, one row per package and file name.
 */
public final class StickerDao {

    /** save(): the sticker was new. */
    public static final int SAVED_NEW = 0;
    /** save(): the sticker was stored with another version and has been updated. */
    public static final int SAVED_UPDATED = 1;
    /** save(): the sticker was stored with this version already. */
    public static final int SAVED_UNCHANGED = 2;
    /** save(): the write failed. */
    public static final int SAVE_FAILED = -1;

    final UserDatabase dbHelper;

    public StickerDao(final UserDatabase dbHelper) {
        this.dbHelper = dbHelper;
    }

    private Dao<BBStickerInfo, Integer> dao() {
        return dbHelper.ormHelper.getStickerDao();
    }

    /** The stickers of a package in the order they were stored; empty when the query fails. */
    public final List<BBStickerInfo> getByPackage(final String packageName) {
        try {
            return dao().queryBuilder().orderBy("id", true)
                    .where().eq(BBStickerInfo.FIELD_PACKAGE_NAME, packageName).query();
        } catch (Exception e) {
            Logger.logException(e);
            return new ArrayList<>();
        }
    }

    public final List<BBStickerInfo> getByPackageName(final String packageName) {
        return getByPackage(packageName);
    }

    /**
     * Stores a sticker of a package: SAVED_NEW for a new one, SAVED_UPDATED when its version
     * changed, SAVED_UNCHANGED when it is stored as it is, SAVE_FAILED on a database error.
     */
    public final int save(final int internalId, final String packageName, final String fileName, final int version) {
        try {
            BBStickerInfo stored = dao().queryBuilder().where()
                    .eq(BBStickerInfo.FIELD_PACKAGE_NAME, packageName)
                    .and().eq(BBStickerInfo.FIELD_FILE_NAME, fileName).queryForFirst();
            if (stored == null) {
                BBStickerInfo info = new BBStickerInfo();
                info.setInternalId(internalId);
                info.setPackageName(packageName);
                info.setFileName(fileName);
                info.setVersion(version);
                dao().create(info);
                return SAVED_NEW;
            }
            if (stored.getVersion() == version && stored.getInternalId() == internalId) {
                return SAVED_UNCHANGED;
            }
            stored.setInternalId(internalId);
            stored.setVersion(version);
            dao().update(stored);
            return SAVED_UPDATED;
        } catch (Exception e) {
            Logger.logException(e);
            return SAVE_FAILED;
        }
    }

    public final void deleteByPackage(final String packageName) {
        try {
            DeleteBuilder<BBStickerInfo, Integer> builder = dao().deleteBuilder();
            builder.where().eq(BBStickerInfo.FIELD_PACKAGE_NAME, packageName);
            builder.delete();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public final void deleteAll(final Collection<BBStickerInfo> stickers) {
        if (stickers.isEmpty()) {
            return;
        }
        try {
            dao().delete(stickers);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
