package com.veltenex.orm.main;

import com.veltenex.bean.BBStickerInfo;
import com.veltenex.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * The recently sent stickers: rows of the sticker table with a last-sent time, newest first.
 */
public final class RecentStickerDao {

    /** One page of the sticker panel. */
    static final long MAX_RECENT = 8;

    final UserDatabase dbHelper;

    public RecentStickerDao(final UserDatabase dbHelper) {
        this.dbHelper = dbHelper;
    }

    public final List<BBStickerInfo> getAll() {
        try {
            return dbHelper.ormHelper.getStickerDao().queryBuilder()
                    .orderBy(BBStickerInfo.FIELD_LAST_USED, false).limit(MAX_RECENT)
                    .where().gt(BBStickerInfo.FIELD_LAST_USED, 0).query();
        } catch (Exception e) {
            Logger.logException(e);
            return new ArrayList<>();
        }
    }
}
