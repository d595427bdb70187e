/*
 * Keeps one process-wide holder of the current user's database helper and DAOs, and rebuilds both
 * whenever getInstance sees a different positive user id. DAOs sit under fixed string keys that
 * the typed getters read back, and the same map goes to DatabaseHelper for table creation.
 * clearCache tears everything down so the next getInstance starts from scratch.
 */
package com.zalsabex.game.orm;

import android.content.Context;

import com.zalsabex.game.core.AppEnvironment;
import com.zalsabex.game.core.DaoMapHolder;
import com.zalsabex.game.core.GameContext;
import com.zalsabex.game.core.UserInfoProvider;
import com.zalsabex.club.orm.dao.BaseInfoDao;
import com.zalsabex.game.orm.dao.GameInfoDao;
import com.j256.ormlite.dao.DaoManager;

import java.util.HashMap;

public class DatabaseManager implements DaoMapHolder {

	/**
	 * One file per user, filled with the user id: user 42 gives "zalsabex_game_42.db".
	 */
	public static final String GAME_DB_NAME = "zalsabex_game_%d.db";

	private static DatabaseManager mInstance = null;
	private AppEnvironment mApplicationAPI;
	private UserInfoProvider mUserAPI;

	private int mUserId;

	private DatabaseHelper mDBHelper;

	private HashMap<String, BaseInfoDao> mDaoList;

	private DatabaseManager() {
		mApplicationAPI = GameContext.getInstance().getEnvironment();
		mUserAPI = GameContext.getInstance().getUserInfoProvider();
		initDB();
	}

	private void initDB() {
		Context appContext = mApplicationAPI.getContext();
		int userId = mUserAPI.getCurrentUserId();
		// A user id of zero or below leaves the helper and DAO map as they were, which on first
		// construction means both stay null.
		if (userId > 0 && mUserId != userId) {
			mUserId = userId;
			String dbName = String.format(GAME_DB_NAME, mUserId);
			mDBHelper = new DatabaseHelper(appContext, dbName, this);
			// The DAO map must exist before init opens the database, since a first open creates
			// tables from it.
			initDao();

			// Make sure the db exists
			mDBHelper.init();
		}
	}

	private void initDao() {
		mDaoList = new HashMap<String, BaseInfoDao>();
		mDaoList.put("GAME_INFO_DAO", new GameInfoDao(mDBHelper));
		mDaoList.put("SCORE_INFO_DAO", new ScoreInfoDao(mDBHelper));
	}

	public GameInfoDao getGameInfoDao() {
		return (GameInfoDao) mDaoList.get("GAME_INFO_DAO");
	}

	public ScoreInfoDao getScoreInfoDao() {
		return (ScoreInfoDao) mDaoList.get("SCORE_INFO_DAO");
	}

	public void clearCache() {
		if (mDBHelper != null) {
			for (String key : mDaoList.keySet()) {
				mDaoList.get(key).clearCache();
			}
			mDaoList.clear();

			// close db connection and clear cache
			mDBHelper.close();
			DaoManager.clearCache();
			DaoManager.clearDaoCache();
			// Dropping the singleton makes the next getInstance build a new manager and reopen the
			// database.
			mInstance = null;
		}
	}

	public static DatabaseManager getInstance() {
		if (mInstance == null) {
			mInstance = new DatabaseManager();
		}

		// check if it is for different user
		mInstance.initDB();

		return mInstance;
	}

	@Override
	public HashMap<String, BaseInfoDao> getDaoMap() {
		return mDaoList;
	}
}
