package com.veltenex.orm.main;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.veltenex.bean.BBAccountInfo;
import com.veltenex.bean.BBBannerAdInfo;
import com.veltenex.bean.BBBuddyAliasInfo;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.bean.BBDiscussionChat;
import com.veltenex.bean.BBLocalContactInfo;
import com.veltenex.bean.BBStickerInfo;
import com.veltenex.bean.BBStickerPackageInfo;
import com.veltenex.bean.BBExtraBuddyInfo;
import com.veltenex.bean.BBFlakeInfo;
import com.veltenex.bean.BBLookAroundInfo;
import com.veltenex.bean.BBNonBuddyChatMsgInfo;
import com.veltenex.bean.BBPendingTaskInfo;
import com.veltenex.bean.BBRecentInfo;
import com.veltenex.bean.BBSyncKeyInfo;
import com.veltenex.bean.BBSyncStateInfo;
import com.veltenex.bean.BBUserExtendedInfo;
import com.veltenex.bean.BBUserFlipInfo;
import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.bean.BBVoteInfo;
import com.veltenex.bean.BBVoteOptionInfo;
import com.veltenex.bean.BBWhisperInfo;
import com.veltenex.bean.BBUserInfo;

import java.sql.SQLException;

/**
 * The ORMLite open helper of one user's database (file "user_&lt;id&gt;.db"): creates the tables
 * and hands out the DAOs of its beans.
 */
public final class UserOrmHelper extends OrmLiteSqliteOpenHelper {

    static final int DATABASE_VERSION = 1;

    private static final Class<?>[] TABLES = {
            BBExtraBuddyInfo.class, BBFlakeInfo.class, BBLookAroundInfo.class,
            BBNonBuddyChatMsgInfo.class, BBPendingTaskInfo.class, BBRecentInfo.class,
            BBUserFlipInfo.class, BBBuddyAliasInfo.class, BBUserExtendedInfo.class,
            BBSyncKeyInfo.class, BBSyncStateInfo.class, BBUserInfo.class, BBBuddyChat.class,
            BBBuddyIdInfo.class, BBStickerPackageInfo.class, BBStickerInfo.class,
            BBDiscussionChat.class, BBLocalContactInfo.class, BBAccountInfo.class,
            BBUserGeoInfo.class, BBVoteInfo.class, BBVoteOptionInfo.class, BBBannerAdInfo.class,
            BBWhisperInfo.class,
    };

    public UserOrmHelper(Context context, int userId) {
        super(context, "user_" + userId + ".db", null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            for (Class<?> table : TABLES) {
                TableUtils.createTableIfNotExists(connectionSource, table);
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource,
            int oldVersion, int newVersion) {
        onCreate(database, connectionSource);
    }

    private <D extends Dao<T, ?>, T> D dao(Class<T> beanClass) {
        try {
            return getDao(beanClass);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public Dao<BBBannerAdInfo, Integer> getBannerAdDao() { return dao(BBBannerAdInfo.class); }
    public Dao<BBExtraBuddyInfo, Integer> getExtraBuddyDao() { return dao(BBExtraBuddyInfo.class); }
    public Dao<BBFlakeInfo, Integer> getFlakeInfoDao() { return dao(BBFlakeInfo.class); }
    public Dao<BBLookAroundInfo, Integer> getLookAroundInfoDao() { return dao(BBLookAroundInfo.class); }
    public Dao<BBNonBuddyChatMsgInfo, Integer> getNonBuddyChatMsgInfoDao() { return dao(BBNonBuddyChatMsgInfo.class); }
    public Dao<BBPendingTaskInfo, Integer> getPendingTaskDao() { return dao(BBPendingTaskInfo.class); }
    public Dao<BBRecentInfo, String> getRecentInfoDao() { return dao(BBRecentInfo.class); }
    public Dao<BBUserFlipInfo, Integer> getFlipInfoDao() { return dao(BBUserFlipInfo.class); }
    public Dao<BBBuddyAliasInfo, Integer> getUserAliasDao() { return dao(BBBuddyAliasInfo.class); }
    public Dao<BBUserExtendedInfo, Integer> getUserExtensiveInfoDao() { return dao(BBUserExtendedInfo.class); }
    public Dao<BBSyncKeyInfo, Integer> getSyncKeyDao() { return dao(BBSyncKeyInfo.class); }
    public Dao<BBUserInfo, Integer> getUserInfoDao() { return dao(BBUserInfo.class); }
    public Dao<BBBuddyIdInfo, Integer> getBuddyIdInfoDao() { return dao(BBBuddyIdInfo.class); }
    public Dao<BBStickerPackageInfo, Integer> getStickerPackageDao() { return dao(BBStickerPackageInfo.class); }
    public Dao<BBStickerInfo, Integer> getStickerDao() { return dao(BBStickerInfo.class); }
    public Dao<BBDiscussionChat, Integer> getDiscussionChatDao() { return dao(BBDiscussionChat.class); }
    public Dao<BBLocalContactInfo, Integer> getLocalContactDao() { return dao(BBLocalContactInfo.class); }
    public Dao<BBAccountInfo, Integer> getAccountDao() { return dao(BBAccountInfo.class); }
    public Dao<BBUserGeoInfo, Integer> getUserGeoInfoDao() { return dao(BBUserGeoInfo.class); }
    public Dao<BBVoteInfo, Integer> getVoteInfoDao() { return dao(BBVoteInfo.class); }
    public Dao<BBVoteOptionInfo, Long> getVoteOptionInfoDao() { return dao(BBVoteOptionInfo.class); }
    public Dao<BBWhisperInfo, String> getWhisperInfoDao() { return dao(BBWhisperInfo.class); }
}
