package com.zalsabex.game.orm.dao;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalsabex.club.orm.dao.BaseInfoDao;
import com.zalsabex.game.core.GameContext;
import com.zalsabex.game.orm.DatabaseHelper;
import com.zalsabex.game.orm.bean.DBGameInfo;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Games of the directory. The all-games list's refresh time, locale, country and host type are kept
 * in preferences named after the user's game database, so they go with it.
 */
public class GameInfoDao extends BaseInfoDao<DBGameInfo, Long> {
    private static final String KEY_LAST_REFRESH_TIME = "new_games_last_refresh_time";
    private static final String KEY_LOCALE = "new_games_locale";
    private static final String KEY_COUNTRY = "new_games_country";
    private static final String KEY_FROM_TEST_SERVER = "new_games_from_test_server";

    private final SharedPreferences mPrefs;

    public GameInfoDao(DatabaseHelper helper) {
        super(helper, DBGameInfo.class);
        mPrefs = GameContext.getInstance().getEnvironment().getContext().getSharedPreferences(helper.getDatabaseName() + "_list",
                Context.MODE_PRIVATE);
    }

    public DBGameInfo get(long gameId) {
        DBGameInfo record = null;
        try {
            record = getDao().queryForId(gameId);
        } catch (SQLException e) {
        }
        return record;
    }

    /**
     * The stored row, or a new row holding only the id.
     */
    public DBGameInfo getOrCreate(long gameId) {
        try {
            DBGameInfo gameInfo = new DBGameInfo();
            gameInfo.setGameId(gameId);
            return getDao().createIfNotExists(gameInfo);
        } catch (SQLException e) {
        }
        return null;
    }

    public void save(DBGameInfo gameInfo) {
        try {
            DBGameInfo stored = getDao().queryForId(gameInfo.getGameId());
            if (stored != null) {
                gameInfo.keepListsOf(stored);
            }
            getDao().createOrUpdate(gameInfo);
        } catch (SQLException e) {
        }
    }

    public List<Long> getNewGames() {
        return getIdsFlagged(DBGameInfo.FIELD_IN_NEW_LIST);
    }

    public List<Long> getLinkedGames() {
        return getIdsFlagged(DBGameInfo.FIELD_IN_LINKED_LIST);
    }

    private List<Long> getIdsFlagged(String flagColumn) {
        List<Long> ids = new ArrayList<Long>();
        try {
            List<DBGameInfo> list = getDao().queryBuilder().selectColumns(DBGameInfo.FIELD_GAME_ID)
                    .where().eq(flagColumn, true).query();
            for (DBGameInfo gameInfo : list) {
                ids.add(gameInfo.getGameId());
            }
        } catch (SQLException e) {
        }
        return ids;
    }

    /**
     * Games for Android, client type 2.
     */
    public List<DBGameInfo> getAllAndroidGames() {
        try {
            return getDao().queryForEq(DBGameInfo.FIELD_CLIENT_TYPE, 2);
        } catch (SQLException e) {
        }
        return null;
    }

    /**
     * Saves the games of the all-games list; they alone are then the new games.
     */
    public void updateNewGames(List<DBGameInfo> list) {
        updateFlaggedGames(DBGameInfo.FIELD_IN_NEW_LIST, list);
    }

    /**
     * Saves the user's granted games; they alone are then the linked games.
     */
    public void updateLinkedGames(List<DBGameInfo> list) {
        updateFlaggedGames(DBGameInfo.FIELD_IN_LINKED_LIST, list);
    }

    private void updateFlaggedGames(final String flagColumn, final List<DBGameInfo> list) {
        try {
            final Dao<DBGameInfo, Long> dao = getDao();
            dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    UpdateBuilder<DBGameInfo, Long> clear = dao.updateBuilder();
                    clear.updateColumnValue(flagColumn, false);
                    clear.update();

                    List<Long> ids = new ArrayList<Long>();
                    for (DBGameInfo gameInfo : list) {
                        DBGameInfo stored = dao.queryForId(gameInfo.getGameId());
                        if (stored != null) {
                            gameInfo.keepListsOf(stored);
                        }
                        dao.createOrUpdate(gameInfo);
                        ids.add(gameInfo.getGameId());
                    }
                    if (!ids.isEmpty()) {
                        UpdateBuilder<DBGameInfo, Long> mark = dao.updateBuilder();
                        mark.updateColumnValue(flagColumn, true);
                        mark.where().in(DBGameInfo.FIELD_GAME_ID, ids);
                        mark.update();
                    }
                    return null;
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Makes every game and the all-games list stale, so the next look refreshes them.
     */
    public void resetRefreshTimeForAllGames() {
        try {
            UpdateBuilder<DBGameInfo, Long> builder = getDao().updateBuilder();
            builder.updateColumnValue(DBGameInfo.FIELD_LAST_REFRESH_TIME, 0L);
            builder.update();
        } catch (SQLException e) {
        }
        updateNewGamesListLastRefreshTime(0L);
    }

    public long getNewGamesListLastRefreshTime() {
        return mPrefs.getLong(KEY_LAST_REFRESH_TIME, 0L);
    }

    public void updateNewGamesListLastRefreshTime(long time) {
        mPrefs.edit().putLong(KEY_LAST_REFRESH_TIME, time).apply();
    }

    public String getNewGamesListLocale() {
        return mPrefs.getString(KEY_LOCALE, "");
    }

    public void updateNewGamesListLocale(String locale) {
        mPrefs.edit().putString(KEY_LOCALE, locale).apply();
    }

    public String getNewGamesListCountry() {
        return mPrefs.getString(KEY_COUNTRY, "");
    }

    public void updateNewGamesListCountry(String country) {
        mPrefs.edit().putString(KEY_COUNTRY, country).apply();
    }

    public boolean isNewGamesListFromTestServer() {
        return mPrefs.getBoolean(KEY_FROM_TEST_SERVER, false);
    }

    public void updateNewGamesListFromTestServer(boolean fromTestServer) {
        mPrefs.edit().putBoolean(KEY_FROM_TEST_SERVER, fromTestServer).apply();
    }
}
