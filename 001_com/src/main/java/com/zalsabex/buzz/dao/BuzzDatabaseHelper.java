package com.zalsabex.buzz.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.zalsabex.buzz.bean.BBBuzzCircleInfo;
import com.zalsabex.buzz.bean.BBBuzzCircleUserInfo;
import com.zalsabex.buzz.bean.BBBuzzCommentInfo;
import com.zalsabex.buzz.bean.BBBuzzItemCircleInfo;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.bean.BBBuzzNotificationInfo;

import java.sql.SQLException;

/**
 * The signed-in user's buzz database (one file per user): items, their media and comments, and
 * circles.
 */
class BuzzDatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final int DB_VERSION = 1;

    private static final Class<?>[] TABLES = {
            BBBuzzItemInfo.class, BBBuzzMediaInfo.class, BBBuzzCommentInfo.class,
            BBBuzzCircleInfo.class, BBBuzzCircleUserInfo.class, BBBuzzItemCircleInfo.class,
            BBBuzzNotificationInfo.class,
    };

    BuzzDatabaseHelper(Context context, String databaseName) {
        super(context, databaseName, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource conn) {
        try {
            for (Class<?> table : TABLES) {
                TableUtils.createTableIfNotExists(conn, table);
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource conn, int oldVer, int newVer) {
        onCreate(db, conn);
    }
}
