/*
 * Opens the per-user club SQLite database through OrmLite, creates one table for each DAO that
 * DatabaseManager registered, and passes version upgrades to UpgradeHelper. The table list is read
 * from the manager's DAO map when the database is created. DatabaseManager must therefore fill
 * that map before init opens the database, or tables for unregistered DAOs are not created.
 */
package com.zalsabex.club.orm;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zalsabex.club.orm.dao.BaseInfoDao;
import com.zalsabex.game.core.GameContext;
import com.zalsabex.game.core.Logger;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashMap;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private final Logger mLoggingAPI;
    private final DatabaseManager mDatabaseManager;
    /**
     * Raising this number makes Android call onUpgrade the next time an existing database is
     * opened.
     */
    private static final int DATABASE_VERSION = 11;

    public DatabaseHelper(Context context, String databaseName, DatabaseManager dbManager) {
        super(context, databaseName, null, DATABASE_VERSION);
        mLoggingAPI = GameContext.getInstance().getLogger();
        mDatabaseManager = dbManager;
    }

    public void init() {
        // Opening the database is what triggers onCreate or onUpgrade, so this call is where
        // tables first get created.
        getReadableDatabase();
    }
    
    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource conn) {
        try {
            createTables();
        } catch (SQLException e) {
            // onCreate cannot throw a checked exception, so SQL failures are rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    private void createTables() throws SQLException {
        HashMap<String, BaseInfoDao> daoMap = mDatabaseManager.getDaoMap();
        for (String key : daoMap.keySet()) {
            BaseInfoDao<?, ?> dao = daoMap.get(key);
            Class<?> claz = dao.getDBObjectClass();
            TableUtils.createTableIfNotExists(this.connectionSource, claz);
        }
    }
    
    private void dropTables() throws SQLException {
        HashMap<String, BaseInfoDao> daoMap = mDatabaseManager.getDaoMap();
        for (String key : daoMap.keySet()) {
            BaseInfoDao<?, ?> dao = daoMap.get(key);
            Class<?> claz = dao.getDBObjectClass();
            TableUtils.dropTable(this.connectionSource, claz, true);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource conn, int oldVer, int newVer) {
        if (newVer > oldVer) {
            UpgradeHelper hlp = new UpgradeHelper(db, oldVer, newVer);
            // The old and new versions are passed through, so UpgradeHelper can decide which steps
            // apply between them.
            hlp.runAllUpgrades();
        }
    }
}
