package com.zalsabex.game.data;

import com.zalsabex.game.data.game.GameInfo;

/**
 * Turns the game module's own GameInfo into the GameData that other modules get from IGameAPI.
 */
public final class DataMapper {

    private DataMapper() {
    }

    public static GameData map(GameInfo info) {
        return new GameData(info.getGameId(), info.getName(), info.getPackageName(), info.getIcon());
    }
}
