package com.veltenex.config;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.veltenex.log.Logger;
import com.veltenex.orm.main.UserDatabase;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * The chat settings of the signed-in user: one BBUserChatConfigInfo per buddy chat ("u.id"),
 * group chat ("d.id") and club ("club.id"), plus the global one. They live in the user's
 * database, table bb_config_info (the one ConfigTableScript creates: Base64 of the JSON in
 * content, keyed by sessionId), and are cached here until logout.
 */
public final class BBSettingsConfigManager {

    private static final String TABLE = "bb_config_info";
    private static final String GLOBAL_SESSION_ID = "global";

    private static final BBSettingsConfigManager INSTANCE = new BBSettingsConfigManager();

    private final Map<String, BBUserChatConfigInfo> cache = new HashMap<String, BBUserChatConfigInfo>();
    private SQLiteDatabase tableDatabase;

    private BBSettingsConfigManager() {
    }

    public static BBSettingsConfigManager getInstance() {
        return INSTANCE;
    }

    public BBUserChatConfigInfo getUserConfig(long userId) {
        return getConfig("u." + userId);
    }

    public void saveUserConfig(long userId, BBUserChatConfigInfo config) {
        saveConfig("u." + userId, config);
    }

    public BBUserChatConfigInfo getDiscussionConfig(long discussionId) {
        return getConfig("d." + discussionId);
    }

    public void saveDiscussionConfig(long discussionId, BBUserChatConfigInfo config) {
        saveConfig("d." + discussionId, config);
    }

    public void removeDiscussionConfig(long discussionId) {
        String sessionId = "d." + discussionId;
        synchronized (cache) {
            cache.remove(sessionId);
        }
        SQLiteDatabase db = database();
        if (db != null) {
            db.delete(TABLE, "sessionId = ?", new String[] {sessionId});
        }
    }

    public BBUserChatConfigInfo getClubConfig(int clubId) {
        return getConfig("club." + clubId);
    }

    public void saveClubConfig(int clubId, BBUserChatConfigInfo config) {
        saveConfig("club." + clubId, config);
    }

    public BBUserChatConfigInfo getGlobalChatConfig() {
        return getConfig(GLOBAL_SESSION_ID);
    }

    public void saveGlobalConfiguration(BBUserChatConfigInfo config) {
        saveConfig(GLOBAL_SESSION_ID, config);
    }

    /** Forgets the cached settings of the user who logs out. */
    public void logout() {
        synchronized (cache) {
            cache.clear();
            tableDatabase = null;
        }
    }

    /** The stored config of the session, or a default one when none was stored. */
    private BBUserChatConfigInfo getConfig(String sessionId) {
        synchronized (cache) {
            BBUserChatConfigInfo config = cache.get(sessionId);
            if (config == null) {
                config = load(sessionId);
                cache.put(sessionId, config);
            }
            return config;
        }
    }

    private void saveConfig(String sessionId, BBUserChatConfigInfo config) {
        synchronized (cache) {
            cache.put(sessionId, config);
        }
        SQLiteDatabase db = database();
        if (db == null) {
            return;
        }
        try {
            String json = BBUserChatConfigInfo.toJson(config);
            ContentValues values = new ContentValues();
            values.put("sessionId", sessionId);
            values.put("content", Base64.encodeToString(json.getBytes("UTF-8"), Base64.DEFAULT));
            db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (UnsupportedEncodingException e) {
            Logger.exception(e);
        }
    }

    private BBUserChatConfigInfo load(String sessionId) {
        SQLiteDatabase db = database();
        if (db == null) {
            return BBUserChatConfigInfo.getDefaultConfig();
        }
        Cursor cursor = db.query(TABLE, new String[] {"content"}, "sessionId = ?", new String[] {sessionId},
                null, null, null);
        try {
            if (cursor.moveToFirst() && cursor.getString(0) != null) {
                String json = new String(Base64.decode(cursor.getString(0), Base64.DEFAULT), "UTF-8");
                return BBUserChatConfigInfo.fromJson(json);
            }
        } catch (UnsupportedEncodingException e) {
            Logger.exception(e);
        } catch (IllegalArgumentException e) {
            Logger.exception(e);
        } finally {
            cursor.close();
        }
        return BBUserChatConfigInfo.getDefaultConfig();
    }

    /** The signed-in user's database with the table in it; null before login. */
    private SQLiteDatabase database() {
        UserDatabase helper = UserDatabase.getInstance();
        if (helper.ormHelper == null) {
            return null;
        }
        SQLiteDatabase db = helper.ormHelper.getWritableDatabase();
        synchronized (cache) {
            if (db != tableDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `bb_config_info` (`content` VARCHAR , `sessionId` VARCHAR , PRIMARY KEY (`sessionId`) )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `bb_config_info_sessionId_idx` ON `bb_config_info` ( `sessionId` )");
                tableDatabase = db;
            }
        }
        return db;
    }
}
