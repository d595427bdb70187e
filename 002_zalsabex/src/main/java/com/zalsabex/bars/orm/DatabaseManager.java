/*
 * Keeps one bars database per user and the DAOs that read and write it, behind a single shared
 * instance. Each getInstance call re-checks the current user id from AppConfig.counter. When that
 * id is positive and has changed, it opens that user's database file, rebuilds every DAO against
 * the new helper, and then opens the database. DatabaseHelper reads the DAO map back through
 * getDaoMap to know which tables to create, so the map must be filled before the database is first
 * opened.
 */
package com.zalsabex.bars.orm;

import com.veltenex.app.AppConfig;
import android.content.Context;

import com.zalsabex.bars.beetalkapi.IDatabaseManagerAPI;
import com.zalsabex.bars.orm.dao.BarAuditInfoDao;
import com.zalsabex.bars.orm.dao.BarBookmarkThreadDao;
import com.zalsabex.bars.orm.dao.BarCategoryDao;
import com.zalsabex.bars.orm.dao.BarCheckInDao;
import com.zalsabex.bars.orm.dao.BarCommentDao;
import com.zalsabex.bars.orm.dao.BarDailyDao;
import com.zalsabex.bars.orm.dao.BarDraftDao;
import com.zalsabex.bars.orm.dao.BarInfoDao;
import com.zalsabex.bars.orm.dao.BarMemberDao;
import com.zalsabex.bars.orm.dao.BarNotificationDao;
import com.zalsabex.bars.orm.dao.BarPostDao;
import com.zalsabex.bars.orm.dao.BarRecommendedDao;
import com.zalsabex.bars.orm.dao.BarSendingInfoDao;
import com.zalsabex.bars.orm.dao.BarThreadDao;
import com.zalsabex.bars.orm.dao.BarThreadRecommendedDao;
import com.zalsabex.club.orm.dao.BaseInfoDao;
import com.veltenex.app.AppContext;
import com.veltenex.app.Session;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashMap;

public class DatabaseManager implements IDatabaseManagerAPI {
    /**
     * Starts at 0, so the first positive id seen always counts as a change and opens a database.
     */
    private int mUserId;
    private static DatabaseManager mInstance = null;

    /**
     * Replaced, together with the DAO map, each time the user id changes.
     */
    private DatabaseHelper mDatabaseHelper;

// DATA ACCESS OBJECTS //////////////////////////////////////////
    private static final String BAR_INFO_DAO = "bar_info_dao";
    private static final String BAR_AUDIT_INFO_DAO = "bar_audit_info_dao";
    private static final String BAR_MEMBER_DAO = "bar_member_dao";
    private static final String BAR_CATEGORY_DAO = "bar_category_dao";
    private static final String BAR_RECOMMENDED_DAO = "bar_recommended_dao";
    private static final String BAR_THREAD_RECOMMENDED_DAO = "bar_thread_recommended_dao";
    private static final String BAR_CHECK_IN_DAO = "bar_check_in_dao";
    private static final String BAR_THREAD_DAO = "bar_thread_dao";
    private static final String BAR_POST_DAO = "bar_post_dao";
    private static final String BAR_COMMENT_DAO = "bar_comment_dao";
    private static final String BAR_SENDING_INFO_DAO = "bar_sending_info_dao";
    private static final String BAR_NOTIFICATION_DAO = "bar_notification_dao";
    private static final String BAR_DRAFT_INFO_DAO = "bar_draft_info";
    private static final String BAR_DAILY_DAO = "bar_daily_dao";
    private static final String BAR_BOOKMARK_THREAD_DAO = "bar_bookmark_thread_dao";


    /**
     * Keyed by the string constants above; the typed getters and resetDatabase both read from it.
     */
    private HashMap<String, BaseInfoDao> mDaoHashMap;
    /**
     * One file per user, e.g. user 1234 opens zalsabex_bars_1234.db.
     */
    private static final String BARS_DB_NAME = "zalsabex_bars_%d.db";

    private DatabaseManager() {
        initDB();
    }

    private void initDB() {
        // A value of 0 or less leaves the current helper and DAOs as they are; before any positive
        // id is seen, both are still null.
        int nUserId = AppConfig.counter;
        if (nUserId > 0) {
            if (mUserId != nUserId) {
                mUserId = nUserId;
                Context context = AppContext.getInstance().getApplicationContext();
                String dbName = String.format(BARS_DB_NAME, mUserId);
                mDatabaseHelper = new DatabaseHelper(context, dbName, this);

                // This must run before mDatabaseHelper.init(): opening a new database runs
                // onCreate, and onCreate asks this manager for the DAO map to find the tables to
                // create.
                initDao();

                mDatabaseHelper.init();
            }

        }
    }

    private void initDao() {
        // A new map is built on every user switch, so the DAOs never point at an earlier user's
        // helper.
        mDaoHashMap = new HashMap<String, BaseInfoDao>();
        mDaoHashMap.put(BAR_INFO_DAO, new BarInfoDao(mDatabaseHelper));
        mDaoHashMap.put(BAR_AUDIT_INFO_DAO, new BarAuditInfoDao(mDatabaseHelper));
        mDaoHashMap.put(BAR_MEMBER_DAO, new BarMemberDao(mDatabaseHelper));
        mDaoHashMap.put(BAR_CATEGORY_DAO, new BarCategoryDao(mDatabaseHelper));
        mDaoHashMap.put(BAR_RECOMMENDED_DAO, new BarRecommendedDao(mDatabaseHelper));
        mDaoHashMap.put(BAR_THREAD_RECOMMENDED_DAO,
                new BarThreadRecommendedDao(mDatabaseHelper));
        mDaoHashMap.put(BAR_CHECK_IN_DAO, new BarCheckInDao(mDatabaseHelper));
        mDaoHashMap.put(BAR_THREAD_DAO, new BarThreadDao(mDatabaseHelper));
        mDaoHashMap.put(BAR_POST_DAO, new BarPostDao(mDatabaseHelper));
        mDaoHashMap.put(BAR_COMMENT_DAO, new BarCommentDao(mDatabaseHelper));
        mDaoHashMap.put(BAR_SENDING_INFO_DAO, new BarSendingInfoDao(mDatabaseHelper));
        mDaoHashMap.put(BAR_NOTIFICATION_DAO, new BarNotificationDao(mDatabaseHelper));
        mDaoHashMap.put(BAR_DRAFT_INFO_DAO, new BarDraftDao(mDatabaseHelper));
        mDaoHashMap.put(BAR_DAILY_DAO, new BarDailyDao(mDatabaseHelper));
        mDaoHashMap.put(BAR_BOOKMARK_THREAD_DAO, new BarBookmarkThreadDao(mDatabaseHelper));
    }

    /**
     * Each getter casts the entry stored under its key in initDao, so a key and its DAO class must
     * stay paired there.
     */
    public BarInfoDao getBarInfoDao() {
        return (BarInfoDao) mDaoHashMap.get(BAR_INFO_DAO);
    }

    public BarAuditInfoDao getBarAuditInfoDao() {
        return (BarAuditInfoDao) mDaoHashMap.get(BAR_AUDIT_INFO_DAO);
    }

    public BarMemberDao getBarMemberDao() {
        return (BarMemberDao) mDaoHashMap.get(BAR_MEMBER_DAO);
    }

    public BarCategoryDao getBarCategoryDao() {
        return (BarCategoryDao) mDaoHashMap.get(BAR_CATEGORY_DAO);
    }

    public BarRecommendedDao getBarRecommendedDao() {
        return (BarRecommendedDao) mDaoHashMap.get(BAR_RECOMMENDED_DAO);
    }

    public BarThreadRecommendedDao getBarThreadRecommendedDao() {
        return (BarThreadRecommendedDao) mDaoHashMap.get(BAR_THREAD_RECOMMENDED_DAO);
    }

    public BarCheckInDao getBarCheckInDao() {
        return (BarCheckInDao) mDaoHashMap.get(BAR_CHECK_IN_DAO);
    }

    public BarThreadDao getBarThreadDao() {
        return (BarThreadDao) mDaoHashMap.get(BAR_THREAD_DAO);
    }

    public BarPostDao getBarPostDao() {
        return (BarPostDao) mDaoHashMap.get(BAR_POST_DAO);
    }

    public BarCommentDao getBarCommentDao() {
        return (BarCommentDao) mDaoHashMap.get(BAR_COMMENT_DAO);
    }

    public BarDraftDao getBarDraftDao() {
        return (BarDraftDao) mDaoHashMap.get(BAR_DRAFT_INFO_DAO);
    }

    public BarSendingInfoDao getBarSendingInfoDao() {
        return (BarSendingInfoDao) mDaoHashMap.get(BAR_SENDING_INFO_DAO);
    }

    public BarNotificationDao getBarNotificationDao() {
        return (BarNotificationDao) mDaoHashMap.get(BAR_NOTIFICATION_DAO);
    }

    public BarDailyDao getBarDailyDao() {
        return (BarDailyDao) mDaoHashMap.get(BAR_DAILY_DAO);
    }

    public BarBookmarkThreadDao getBarBookmarkThreadDao() {
        return (BarBookmarkThreadDao) mDaoHashMap.get(BAR_BOOKMARK_THREAD_DAO);
    }

    @Override
    public HashMap<String, BaseInfoDao> getDaoMap() {
        // The live map is returned, not a copy, so DatabaseHelper sees the DAOs of the current
        // user.
        return mDaoHashMap;
    }

    /**
     * The first call builds the instance. Later calls re-run initDB, so a user switch is picked up
     * on the next lookup.
     */
    public static DatabaseManager getInstance() {
        if (mInstance == null) {
            mInstance = new DatabaseManager();
        } else {
            mInstance.initDB();
        }

        return mInstance;
    }

    public void resetDatabase() {
        // Each registered DAO's table is dropped, and all of them are then created again empty.
        for (String dao : mDaoHashMap.keySet()) {

            Class<?> clazz = mDaoHashMap.get(dao).getDBObjectClass();

            try {
                // The true argument tells ORMLite to ignore drop errors, and the catch discards
                // any SQLException. A table that fails to drop is left in place, and the
                // createTableIfNotExists step keeps it as it is.
                TableUtils.dropTable(mDatabaseHelper.getConnectionSource(), clazz, true);
            } catch (SQLException e) {
            }
        }

        mDatabaseHelper.createTables();
    }

    public String rawQuery(String sql) {
        // Hands the SQL to the current user's helper, which returns the column names and rows as
        // tab-separated text.
        return mDatabaseHelper.rawQuery(sql);
    }
}
