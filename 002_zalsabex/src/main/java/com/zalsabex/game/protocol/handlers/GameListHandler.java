/*
 * Parses the new-games list response. For each app entry it takes the DBGameInfo from getOrCreate
 * by app id, overwrites its catalog fields and collects it. The list then becomes the DAO's
 * new-games set, along with its locale, country and test-server flag, and is returned for dispatch
 * under GAME_LIST_PROCESSOR. A null response, a missing status or a status of 1 returns null
 * without touching the database.
 */
package com.zalsabex.game.protocol.handlers;

import com.zalsabex.game.core.AppEnvironment;
import com.zalsabex.game.core.GameContext;
import com.zalsabex.game.orm.DatabaseManager;
import com.zalsabex.game.orm.bean.DBGameInfo;
import com.zalsabex.game.orm.dao.GameInfoDao;
import com.zalsabex.game.protocol.base.JsonMessageHandler;
import com.veltenex.app.AppConfig;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GameListHandler extends JsonMessageHandler {
    private GameInfoDao gameInfoDao;
    private AppEnvironment environment = GameContext.getInstance().getEnvironment();

    @Override
    protected final Object parseResponse(JSONObject response) throws JSONException {
        // Status is checked with has first, so a response without it returns null rather than
        // throwing.
        if (response != null && response.has("status") && response.getInt("status") != 1) {
            gameInfoDao = DatabaseManager.getInstance().getGameInfoDao();

            JSONArray gameInfoJSONArray = response.getJSONArray("apps");
            int length = gameInfoJSONArray.length();
            ArrayList<DBGameInfo> gameInfoList = new ArrayList<DBGameInfo>();
            for (int i = 0; i < length; i++) {
                JSONObject element = gameInfoJSONArray.getJSONObject(i);
                long gameId = element.getLong("app_id");
                // Fields not assigned below, such as description, guide and images, stay as the
                // object returned by getOrCreate has them.
                DBGameInfo gameInfo = gameInfoDao.getOrCreate(gameId);

                gameInfo.setName(element.getString("name"));
                gameInfo.setCategory(element.getInt("category_id"),
                        element.getString("category_name"));
                gameInfo.setStatus(element.getBoolean("recommended") ? 1 : 0);
                gameInfo.setIconUrl(element.getString("icon_url"));
                gameInfo.setPackageName(element.getString("store_app_name"));
                gameInfo.setActivityName(element.getString("scheme"));
                gameInfo.setType(element.getInt("type"));
                gameInfo.setAppVersion(element.getString("app_version"));
                gameInfo.setUpdateTime(element.getInt("update_time"));
                gameInfo.setPackageSize(element.getInt("package_size"));
                gameInfo.setDownloadUrls(element.getString("download_uri"));
                gameInfo.setVersion(element.getInt("version"));
                // The client type is fixed at 2 for every entry rather than read from the
                // response.
                gameInfo.setClientType(2);

                gameInfoList.add(gameInfo);
            }

            gameInfoDao.updateNewGames(gameInfoList);
            // The refresh time, taken from server time rather than the device clock, is only
            // written for a non-empty list.
            if (gameInfoList.size() > 0) {
                gameInfoDao.updateNewGamesListLastRefreshTime(environment.getServerTime());
            }
            // Locale, country and the test-server flag are recorded even when the list is empty.
            gameInfoDao.updateNewGamesListLocale(GameContext.getInstance().getEnvironment().getLocale());
            gameInfoDao.updateNewGamesListCountry(GameContext.getInstance().getEnvironment().getCountry());
            gameInfoDao.updateNewGamesListFromTestServer(AppConfig.session.isTestServer());
            return gameInfoList;
        }

        return null;
    }

    @Override
    public final String getKey() {
        return "GAME_LIST_PROCESSOR";
    }
}
