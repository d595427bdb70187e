/*
 * Manages recent-session rows keyed by a string session id. getOrCreate inserts a row with an
 * empty metatag when none exists, and find only reads. save, delete and deleteBySessionId write
 * rows back or remove them. hasDiscussionRecent and hasRecords answer yes-or-no questions with
 * queryForFirst. Failures are logged: getters then return null and the checks return false.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBRecentInfo;
import com.veltenex.log.Logger;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.util.List;

public final class RecentInfoManager {

	final UserDatabase dbHelper;

	public RecentInfoManager(final UserDatabase dbHelper) {
		this.dbHelper = dbHelper;
	}

	public final BBRecentInfo getOrCreate(final String recentId) {
		BBRecentInfo recentInfo = null;
		try {
			Dao<BBRecentInfo, String> dao = dbHelper.ormHelper
					.getRecentInfoDao();
			recentInfo = dao.queryForId(recentId);
			// On a miss, the new row stores only its session id and an empty metatag.
			// hasDiscussionRecent does not count it until the metatag is set to "discussion" and
			// the row is saved.
			if (recentInfo == null) {
				// create one
				recentInfo = new BBRecentInfo();
				recentInfo.setSessionId(recentId);
				recentInfo.setMetatag("");
				dao.create(recentInfo);
			}
		} catch (Exception e) {
			Logger.logException(e);
			// Resetting to null matters when create throws after the object was built: the caller
			// then gets null rather than an object with no stored row.
			recentInfo = null;
		}
		return recentInfo;
	}

	/**
	 * Matches on the sessionId column, the same value getOrCreate stores as the session
	 * id. An unknown id deletes nothing.
	 */
	public final void deleteBySessionId(final String recentId) {
		try {
			Dao<BBRecentInfo, String> dao = dbHelper.ormHelper
					.getRecentInfoDao();
			DeleteBuilder<BBRecentInfo, String> deleteBuilder = dao
					.deleteBuilder();
			final Where<BBRecentInfo, String> where = deleteBuilder.where();
			where.eq("sessionId", recentId);
			deleteBuilder.delete();
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	public final void save(final BBRecentInfo recentInfo) {
		try {
			Dao<BBRecentInfo, String> dao = dbHelper.ormHelper
					.getRecentInfoDao();

			// createOrUpdate matches on the string id, so saving an object that getOrCreate or
			// find returned updates that same row.
			dao.createOrUpdate(recentInfo);

		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	public final List<BBRecentInfo> getAll() {
		List<BBRecentInfo> recentInfos = null;
		try {
			Dao<BBRecentInfo, String> dao = dbHelper.ormHelper
					.getRecentInfoDao();
			// Returns null, not an empty list, when the query fails.
			recentInfos = dao.queryForAll();

		} catch (Exception e) {

			Logger.logException(e);
		}
		return recentInfos;
	}

	public final void delete(final BBRecentInfo user) {
		try {
			Dao<BBRecentInfo, String> dao = dbHelper.ormHelper
					.getRecentInfoDao();
			// Deletes by the object's id. An object whose id has no row changes nothing.
			dao.delete(user);
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	/**
	 * Unlike getOrCreate, this never creates a row. It returns null when there is no row
	 * or when the lookup fails.
	 */
	public final BBRecentInfo find(final String recentId) {
		BBRecentInfo recentInfo = null;
		try {
			Dao<BBRecentInfo, String> dao = dbHelper.ormHelper
					.getRecentInfoDao();
			recentInfo = dao.queryForId(recentId);

		} catch (Exception e) {

			Logger.logException(e);
			recentInfo = null;
		}
		return recentInfo;
	}

	public final boolean hasDiscussionRecent() {
		boolean result = false;
		try {
			Dao<BBRecentInfo, String> dao = dbHelper.ormHelper
					.getRecentInfoDao();
			// queryForFirst stops at the first match, so this checks existence without loading
			// every matching row.
			QueryBuilder<BBRecentInfo, String> qb = dao.queryBuilder();
			Where<BBRecentInfo, String> where = qb.where();
			where.eq("metatag",
					"discussion");
			BBRecentInfo info = qb.queryForFirst();
			if (info != null) {
				result = true;
			}
		} catch (Exception e) {
			Logger.logException(e);
			result = false;
		}
		return result;

	}

	/**
	 * True when the recent-chat list has at least one row. A failure returns false.
	 */
	public final boolean hasRecords() {
		try {
			Dao<BBRecentInfo, String> dao = dbHelper.ormHelper
					.getRecentInfoDao();
			return dao.queryBuilder().queryForFirst() != null;
		} catch (Exception e) {
			Logger.logException(e);
			return false;
		}
	}
}
