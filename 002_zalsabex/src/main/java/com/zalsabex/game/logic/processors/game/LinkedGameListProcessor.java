/*
 * Handles a binary response that lists the apps granted to the user. It decodes the message with
 * ProtoCodec, merges each entry into the local game table, stores the result as the linked games
 * and broadcasts it under LINKED_GAME_LIST_CMD. An unsuccessful response broadcasts null instead.
 * Errors thrown here are caught by BinaryMessageHandler, so a failed parse or database call sends
 * no event.
 */
package com.zalsabex.game.logic.processors.game;

import Mobile.Game.AppInfo;
import Mobile.Game.GetUserGrantedAppResponse;

import android.text.TextUtils;

import com.zalsabex.game.orm.DatabaseManager;
import com.zalsabex.game.orm.bean.DBGameInfo;
import com.zalsabex.game.orm.dao.GameInfoDao;
import com.zalsabex.game.protocol.base.BinaryMessageHandler;
import com.veltenex.network.event.EventDispatcher;
import com.veltenex.proto.ProtoCodec;

import java.util.ArrayList;
import java.util.List;

public final class LinkedGameListProcessor extends BinaryMessageHandler {
    @Override
    public final void processLogic(byte[] data, int offset, int length) throws Exception {
        GameInfoDao gameInfoDao = DatabaseManager.getInstance().getGameInfoDao();

        GetUserGrantedAppResponse response = ProtoCodec.parser.parseFrom(data, offset, length, GetUserGrantedAppResponse.class);
        if(response.success) {
            List<DBGameInfo> grantedAppList = new ArrayList<DBGameInfo>();
            for (AppInfo appInfo : response.granted_app) {
                DBGameInfo gameInfo = gameInfoDao.getOrCreate(appInfo.id.intValue());
                // The last-used timestamp always overwrites the stored update time, narrowed to
                // int.
                gameInfo.setUpdateTime(appInfo.last_used_timestamp.intValue());
                // The server's icon and name only fill fields that are empty, so values already
                // stored locally are kept.
                if (TextUtils.isEmpty(gameInfo.getIconUrl())) {
                    gameInfo.setIconUrl(appInfo.icon_url);
                }
                if (TextUtils.isEmpty(gameInfo.getName())) {
                    gameInfo.setName(appInfo.name);
                }
                grantedAppList.add(gameInfo);
            }
            gameInfoDao.updateLinkedGames(grantedAppList);
            EventDispatcher.dispatch("LINKED_GAME_LIST_CMD", grantedAppList);
        } else {
            EventDispatcher.dispatch("LINKED_GAME_LIST_CMD", (Object) null);
        }
    }

    /**
     * Command number this processor reports, fixed at 2.
     */
    public final int getCommand() {
        return 2;
    }
}
