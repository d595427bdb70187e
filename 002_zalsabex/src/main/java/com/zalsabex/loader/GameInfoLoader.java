package com.zalsabex.loader;

import com.zalsabex.game.data.DataRefreshListener;
import com.zalsabex.game.data.ResponseCode;
import com.zalsabex.game.data.game.GameInfo;

/**
 * Loads one game's details: the stored ones when they are fresh, otherwise from the detail
 * endpoint.
 */
public class GameInfoLoader {

    public void load(int appId, final UICallback<GameInfo> callback) {
        final GameInfo info = new GameInfo(appId);
        boolean refreshing = info.refreshInfo(new DataRefreshListener<GameInfo>() {
            @Override
            public void onDataRefresh(GameInfo data, ResponseCode code) {
                if (code == ResponseCode.SUCCESS) {
                    callback.onSuccess(data);
                } else {
                    callback.onFail(code);
                }
            }
        });
        // No refresh is needed: the stored details are fresh.
        if (!refreshing) {
            callback.onSuccess(info);
        }
    }
}
