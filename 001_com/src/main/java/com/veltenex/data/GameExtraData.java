package com.veltenex.data;

/**
 * Game data carried by a shared game message: which game, the sharer's open id in it, the media
 * tag (and its name) and the game's own extra text.
 */
public class GameExtraData {

    private final int gameId;
    private final String openId;
    private final String mediaTag;
    private final String mediaTagName;
    private final String messageExt;

    public GameExtraData(int gameId, String openId, String mediaTag, String mediaTagName, String messageExt) {
        this.gameId = gameId;
        this.openId = openId;
        this.mediaTag = mediaTag;
        this.mediaTagName = mediaTagName;
        this.messageExt = messageExt;
    }

    public int getGameId() { return gameId; }
    public String getOpenId() { return openId; }
    public String getMediaTag() { return mediaTag; }
    public String getMediaTagName() { return mediaTagName; }
    public String getMessageExt() { return messageExt; }
}
