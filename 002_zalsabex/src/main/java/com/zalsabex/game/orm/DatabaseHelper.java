/*
 * Opens the per-user SQLite file through ORMLite and, when the file is first made, creates one
 * table for the DB object class of each DAO in the holder's map; later version bumps go to
 * UpgradeHelper. The holder must fill its DAO map before the database is first opened, because
 * onCreate reads that map.
 */
package com.zalsabex.game.orm;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zalsabex.game.core.DaoMapHolder;
import com.zalsabex.game.core.GameContext;
import com.zalsabex.game.core.Logger;
import com.zalsabex.club.orm.dao.BaseInfoDao;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashMap;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

	// any time you make changes to your database objects, you may have to
	// increase the database version
	private static final int DATABASE_VERSION = 4;

	private final Logger mLoggingAPI;

	private final DaoMapHolder mDatabaseManager;

	public DatabaseHelper(Context context, String name,
			DaoMapHolder databaseHolder) {
		super(context, name, null, DATABASE_VERSION);
		this.mLoggingAPI = GameContext.getInstance().getLogger();
		mDatabaseManager = databaseHolder;
	}

	public void init() {
		// Opening the database makes SQLite create the file on first use, which runs onCreate, or
		// runs onUpgrade when the stored version is below DATABASE_VERSION.
		getReadableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
		try {
			createTables();
		} catch (SQLException e) {
			// Wrapped in an unchecked exception because this onCreate override does not declare
			// SQLException.
			throw new RuntimeException(e);
		}
	}

	@SuppressWarnings("rawtypes")
	private void createTables() throws SQLException {

		HashMap<String, BaseInfoDao> daos = mDatabaseManager.getDaoMap();
		for (String key : daos.keySet()) {
			Class aClass = daos.get(key).getDBObjectClass();
			TableUtils.createTableIfNotExists(connectionSource, aClass);
		}
	}

	@SuppressWarnings("rawtypes")
	private void dropTables() throws SQLException {
		
		HashMap<String, BaseInfoDao> daos = mDatabaseManager.getDaoMap();
		for (String key : daos.keySet()) {
			Class aClass = daos.get(key).getDBObjectClass();
			// The true flag tells ORMLite to ignore errors, such as a table that does not exist.
			TableUtils.dropTable(connectionSource, aClass, true);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db,
			ConnectionSource connectionSource, int oldVersion, int newVersion) {
		if (newVersion > oldVersion) {
			UpgradeHelper upgrade = new UpgradeHelper(db, oldVersion, newVersion);
			upgrade.runAllUpgrades();
		}
	}

}
