/*
 * Keeps one club database per user and the DAOs that read and write it. getInstance creates the
 * singleton on first use and calls initDB on every call. initDB opens a new database named after
 * the user id whenever a positive id differs from the one last opened. initDao fills the DAO map
 * before the helper opens the database, because the helper's onCreate reads that map to create
 * tables. clearCache tears everything down so that the next getInstance starts from scratch.
 */
package com.zalsabex.club.orm;

import android.content.Context;

import com.zalsabex.club.orm.dao.AuditClubInfoDao;
import com.zalsabex.club.orm.dao.BaseInfoDao;
import com.zalsabex.club.orm.dao.ClubBuzzCommentDao;
import com.zalsabex.club.orm.dao.ClubBuzzMyMessageDao;
import com.zalsabex.club.orm.dao.ClubBuzzPostDao;
import com.zalsabex.club.orm.dao.ClubChatInfoDao;
import com.zalsabex.club.orm.dao.ClubInfoDao;
import com.zalsabex.club.orm.dao.ClubMemberDao;
import com.zalsabex.club.orm.dao.ClubSysEventsDao;
import com.zalsabex.club.orm.dao.FindClubInfoDao;
import com.zalsabex.club.orm.dao.PoiInfoDao;
import com.zalsabex.club.orm.dao.UserClubsDao;
import com.zalsabex.game.core.AppEnvironment;
import com.zalsabex.game.core.GameContext;
import com.zalsabex.game.core.UserInfoProvider;
import com.j256.ormlite.dao.DaoManager;

import java.util.HashMap;
import java.util.Set;

public class DatabaseManager {
    public static final String AUDIT_CLUB_INFO_DAO = "AUDIT_CLUB_INFO_DAO";
    /**
     * Formatted with the user id, so user 42 gets club_store_42.db and each user's data lives in a
     * separate file.
     */
    public static final String CLUB_DB_NAME = "club_store_%d.db";
    public static final String CLUB_INFO_DAO = "CLUB_INFO_DAO";
    public static final String CLUB_MEMBERS_DAO = "CLUB_MEMBER_DAO";
    public static final String CLUB_SYS_EVENT_DAO = "CLUB_SYS_EVENT_DAO";
    private static final String CLUB_BUZZ_COMMENT_DAO = "CLUB_BUZZ_COMMENT_DAO";
    private static final String CLUB_BUZZ_DAO = "CLUB_BUZZ_DAO";
    private static final String CLUB_BUZZ_MY_MESSAGE_DAO = "CLUB_BUZZ_MY_MESSAGE_DAO";
    private static final String CLUB_CHAR_INFO_DAO = "CLUB_CHAR_INFO_DAO";
    private static final String FIND_CLUB_DAO = "FIND_CLUB_DAO";
    private static final String POI_INFO_DAO = "POI_INFO_DAO";
    private static final String USER_CLUBS_DAO = "USER_CLUBS_DAO";
    /**
     * clearCache resets this to null, which makes getInstance build a fresh manager.
     */
    private static DatabaseManager mInstance = null;
    private AppEnvironment mApplicationAPI;
    private DatabaseHelper mDBHelper;
    private HashMap<String, BaseInfoDao> mDaoList;
    /**
     * Id of the user whose database is open. It stays 0 until a positive id is seen, so the first
     * positive id always opens a database.
     */
    private int mUserId;
    private UserInfoProvider mUserAPI;

    private DatabaseManager() {
        mApplicationAPI = GameContext.getInstance().getEnvironment();
        mUserAPI = GameContext.getInstance().getUserInfoProvider();
        initDB();
    }

    private void initDB() {
        Context context = mApplicationAPI.getContext();
        int userId = mUserAPI.getCurrentUserId();
        // Skips the work when the id is 0 or below, or when that user's database is already open.
        // A new id, for example a switch from 42 to 57, builds a new helper and a new DAO set.
        if (userId > 0 && mUserId != userId) {
            mUserId = userId;
            mDBHelper = new DatabaseHelper(context, String.format(CLUB_DB_NAME, mUserId), this);
            // Must come before init, because opening the database may run onCreate, which creates
            // tables from this map.
            initDao();
            mDBHelper.init();
        }
    }

    private void initDao() {
        // A fresh map is built for each database, so DAOs bound to a previous user's helper are
        // not reused.
        mDaoList = new HashMap<String, BaseInfoDao>();
        mDaoList.put(CLUB_INFO_DAO, new ClubInfoDao(mDBHelper));
        mDaoList.put(AUDIT_CLUB_INFO_DAO, new AuditClubInfoDao(mDBHelper));
        mDaoList.put(CLUB_SYS_EVENT_DAO, new ClubSysEventsDao(mDBHelper));
        mDaoList.put(CLUB_MEMBERS_DAO, new ClubMemberDao(mDBHelper));
        mDaoList.put(FIND_CLUB_DAO, new FindClubInfoDao(mDBHelper));
        mDaoList.put(CLUB_CHAR_INFO_DAO, new ClubChatInfoDao(mDBHelper));
        mDaoList.put(POI_INFO_DAO, new PoiInfoDao(mDBHelper));
        mDaoList.put(USER_CLUBS_DAO, new UserClubsDao(mDBHelper));
        mDaoList.put(CLUB_BUZZ_DAO, new ClubBuzzPostDao(mDBHelper));
        mDaoList.put(CLUB_BUZZ_COMMENT_DAO, new ClubBuzzCommentDao(mDBHelper));
        mDaoList.put(CLUB_BUZZ_MY_MESSAGE_DAO, new ClubBuzzMyMessageDao(mDBHelper));
    }
    
    /**
     * Each getter casts the entry stored under its key. The getters need initDB to have run with a
     * positive user id, because that is what fills the map.
     */
    public ClubInfoDao getClubInfoDao() {
        return (ClubInfoDao)mDaoList.get(CLUB_INFO_DAO);
    }

    public AuditClubInfoDao getAuditClubInfoDao() {
        return (AuditClubInfoDao)mDaoList.get(AUDIT_CLUB_INFO_DAO);
    }

    public ClubSysEventsDao getClubSysEventDao() {
        return (ClubSysEventsDao)mDaoList.get(CLUB_SYS_EVENT_DAO);
    }

    public ClubMemberDao getClubMemberDao() {
        return (ClubMemberDao)mDaoList.get(CLUB_MEMBERS_DAO);
    }

    public FindClubInfoDao getFindClubInfoDao() {
        return (FindClubInfoDao)mDaoList.get(FIND_CLUB_DAO);
    }
    
    public ClubChatInfoDao getClubChatInfoDao() {
        return (ClubChatInfoDao)mDaoList.get(CLUB_CHAR_INFO_DAO);
    }

    public PoiInfoDao getPoiInfoDao() {
        return (PoiInfoDao)mDaoList.get(POI_INFO_DAO);
    }

    public UserClubsDao getUserClubsDao() {
        return (UserClubsDao)mDaoList.get(USER_CLUBS_DAO);
    }

    public ClubBuzzPostDao getClubBuzzPostDao() {
        return (ClubBuzzPostDao)mDaoList.get(CLUB_BUZZ_DAO);
    }

    public ClubBuzzCommentDao getClubBuzzCommentDao() {
        return (ClubBuzzCommentDao)mDaoList.get(CLUB_BUZZ_COMMENT_DAO);
    }

    public ClubBuzzMyMessageDao getBuzzMyMessageDao() {
        return (ClubBuzzMyMessageDao) mDaoList.get(CLUB_BUZZ_MY_MESSAGE_DAO);
    }

    public void clearCache() {
        // Does nothing if no database was ever opened.
        if (mDBHelper != null) {
            Set<String> daoKeys = mDaoList.keySet();
            for(String key : daoKeys) {
                BaseInfoDao<?, ?> dao = mDaoList.get(key);
                dao.clearCache();
            }
            // Each DAO's clearCache runs while the map still holds it. Afterwards the helper is
            // closed and OrmLite's static DAO caches are cleared, so later lookups build new DAOs.
            mDaoList.clear();
            mDBHelper.close();
            DaoManager.clearCache();
            DaoManager.clearDaoCache();
            // Dropping the singleton means the next getInstance reopens the current user's
            // database from scratch.
            mInstance = null;
        }
    }

    public static DatabaseManager getInstance() {
        if (mInstance == null) {
            mInstance = new DatabaseManager();
        }
        // Runs on every call, not only on creation, so a change of user is picked up here.
        mInstance.initDB();
        return mInstance;
    }
    
    /**
     * Returns the live map rather than a copy; DatabaseHelper iterates over it to create tables.
     */
    public HashMap<String, BaseInfoDao> getDaoMap() {
        return mDaoList;
    }
}
