package com.veltenex.data.game;

/**
 * A game's share to launch it from: the game, the sharer's open id and the game's own URI.
 */
public class GameShareData {

    private final int gameId;
    private final String openId;
    private final String gameUri;

    public GameShareData(int gameId, String openId, String gameUri) {
        this.gameId = gameId;
        this.openId = openId;
        this.gameUri = gameUri;
    }

    public int getGameId() { return gameId; }
    public String getOpenId() { return openId; }
    public String getGameUri() { return gameUri; }
}
