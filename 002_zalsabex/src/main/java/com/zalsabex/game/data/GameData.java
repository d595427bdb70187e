package com.zalsabex.game.data;

/**
 * The public view of a game that other modules get from IGameAPI.
 */
public class GameData {

    private final int gameId;
    private final String name;
    private final String packageName;
    private final String iconUri;

    public GameData(int gameId, String name, String packageName, String iconUri) {
        this.gameId = gameId;
        this.name = name;
        this.packageName = packageName;
        this.iconUri = iconUri;
    }

    public int getGameId() {
        return gameId;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getIconUri() {
        return iconUri;
    }
}
