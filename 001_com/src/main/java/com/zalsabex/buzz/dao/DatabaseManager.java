package com.zalsabex.buzz.dao;

import com.veltenex.app.AppContext;
import com.zalsabex.buzz.bean.BBBuzzCircleInfo;
import com.zalsabex.buzz.bean.BBBuzzCircleUserInfo;
import com.zalsabex.buzz.bean.BBBuzzCommentInfo;
import com.zalsabex.buzz.bean.BBBuzzItemCircleInfo;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.bean.BBBuzzNotificationInfo;
import com.veltenex.manager.MyInfoManager;

import java.sql.SQLException;

/**
 * Opens the signed-in user's buzz database (buzz_store_<userId>.db) and holds its DAOs. A
 * different signed-in user gets a database of their own on the next call.
 */
public class DatabaseManager {

    private static final String DB_NAME = "buzz_store_%d.db";

    private static DatabaseManager sInstance;

    public BuzzItemCircleDao dailyItemCircleDao;
    public BuzzNotificationInfoDao dailyNotificationInfoDao;

    private BuzzItemDao mBuzzItemDao;
    private BuzzCommentDao mBuzzCommentDao;
    private BuzzCircleDao mBuzzCircleDao;
    private BuzzDatabaseHelper mHelper;
    private int mUserId;

    private DatabaseManager() {
    }

    public static synchronized DatabaseManager getInstance() {
        if (sInstance == null) {
            sInstance = new DatabaseManager();
        }
        sInstance.open();
        return sInstance;
    }

    public static BuzzItemDao getBuzzItemDao() {
        return getInstance().mBuzzItemDao;
    }

    public static BuzzCommentDao getBuzzCommentDao() {
        return getInstance().mBuzzCommentDao;
    }

    public static BuzzCircleDao getBuzzCircleDao() {
        return getInstance().mBuzzCircleDao;
    }

    private void open() {
        int userId = MyInfoManager.getInstance().getUserId2();
        if (userId <= 0 || userId == mUserId) {
            return;
        }
        if (mHelper != null) {
            mHelper.close();
        }
        mUserId = userId;
        mHelper = new BuzzDatabaseHelper(AppContext.getApplication(), String.format(DB_NAME, userId));
        try {
            mBuzzItemDao = new BuzzItemDao(mHelper.getDao(BBBuzzItemInfo.class), mHelper.getDao(BBBuzzMediaInfo.class));
            mBuzzCommentDao = new BuzzCommentDao(mHelper.getDao(BBBuzzCommentInfo.class));
            mBuzzCircleDao = new BuzzCircleDao(mHelper.getDao(BBBuzzCircleInfo.class), mHelper.getDao(BBBuzzCircleUserInfo.class));
            dailyItemCircleDao = new BuzzItemCircleDao(mHelper.getDao(BBBuzzItemCircleInfo.class));
            dailyNotificationInfoDao = new BuzzNotificationInfoDao(mHelper.getDao(BBBuzzNotificationInfo.class));
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
}
