/*
 * Parses one game's detail response into a new DBGameInfo, saves it through the game info DAO and
 * returns it for dispatch under GAME_INFO_REQUEST. A null response, or one whose status is 1,
 * yields null and saves nothing. Locale and country come from the current environment rather than
 * the response, and the refresh time is the device clock at parse time.
 */
package com.zalsabex.game.protocol.handlers;

import com.zalsabex.game.core.GameContext;
import com.zalsabex.game.orm.DatabaseManager;
import com.zalsabex.game.orm.bean.DBGameInfo;
import com.zalsabex.game.orm.dao.GameInfoDao;
import com.zalsabex.game.protocol.base.JsonMessageHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GameInfoHandler extends JsonMessageHandler {
    @Override
    public final Object parseResponse(JSONObject response) throws JSONException {
        DBGameInfo gameInfo = null;
        GameInfoDao gameInfoDao = DatabaseManager.getInstance().getGameInfoDao();
        // Status is read with getInt, so a response without it throws JSONException and the base
        // class dispatches null.
        if (response != null && response.getInt("status") != 1) {
            gameInfo = new DBGameInfo();
            // Every key read below is required; a missing one throws JSONException before save, so
            // nothing is stored for that response.
            gameInfo.setGameId(response.getInt("app_id"));
            gameInfo.setName(response.getString("name"));
            gameInfo.setCategory(response.getInt("category_id"), response.getString("category_name"));
            // A recommended value of true is stored as status 1, and false as 0.
            gameInfo.setStatus(response.getBoolean("recommended") ? 1 : 0);
            gameInfo.setIconUrl(response.getString("icon_url"));
            gameInfo.setPackageName(response.getString("store_app_name"));
            gameInfo.setActivityName(response.getString("scheme"));
            gameInfo.setType(response.getInt("type"));
            gameInfo.setAppVersion(response.getString("app_version"));
            gameInfo.setUpdateTime(response.getInt("update_time"));
            gameInfo.setPackageSize(response.getInt("package_size"));
            gameInfo.setDownloadUrls(response.getString("download_uri"));
            gameInfo.setVersion(response.getInt("version"));
            gameInfo.setClientType(response.getInt("client_type"));
            gameInfo.setLocale(GameContext.getInstance().getEnvironment().getLocale());
            gameInfo.setCountry(GameContext.getInstance().getEnvironment().getCountry());
            gameInfo.setDescription(response.getString("description"));
            gameInfo.setGuide(response.getString("guide"));
            // Image URLs are copied in order into an array of the same length; an empty JSON array
            // gives an empty one.
            JSONArray imagesJSONArray = response.getJSONArray("images");
            String[] imageArray = new String[imagesJSONArray.length()];
            for (int i = 0; i < imagesJSONArray.length(); i++) {
                imageArray[i] = imagesJSONArray.getString(i);
            }
            gameInfo.setImageUrls(imageArray);
            gameInfo.setLastRefreshTime(System.currentTimeMillis());
            gameInfoDao.save(gameInfo);
        }
        return gameInfo;
    }

    @Override
    public final String getKey() {
        return "GAME_INFO_REQUEST";
    }
}
