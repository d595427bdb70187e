package com.veltenex.data.share;

/**
 * A formatted card a game shared into a chat: the game, the card's URL, title, detail and
 * thumbnail, and the game's open id, media tag and extra text; payload names the card's image to
 * upload, subMetadata a text sent after the card.
 */
public class GameFormattedData {

    private final int gameId;
    private final String url;
    private final String title;
    private final String detail;
    private final String thumbUrl;
    private final String openId;
    private final String mediaTag;
    private final String mediaTagName;
    private final String messageExt;
    private final String gameUri;
    private final String payload;
    private final String subMetadata;

    public GameFormattedData(int gameId, String url, String title, String detail, String thumbUrl,
            String openId, String mediaTag, String mediaTagName, String messageExt, String gameUri,
            String payload, String subMetadata) {
        this.gameId = gameId;
        this.url = url;
        this.title = title;
        this.detail = detail;
        this.thumbUrl = thumbUrl;
        this.openId = openId;
        this.mediaTag = mediaTag;
        this.mediaTagName = mediaTagName;
        this.messageExt = messageExt;
        this.gameUri = gameUri;
        this.payload = payload;
        this.subMetadata = subMetadata;
    }

    public int getGameId() { return gameId; }
    public String getUrl() { return url; }
    public String getTitle() { return title; }
    public String getDetail() { return detail; }
    public String getThumbUrl() { return thumbUrl; }
    public String getOpenId() { return openId; }
    public String getMediaTag() { return mediaTag; }
    public String getMediaTagName() { return mediaTagName; }
    public String getMessageExt() { return messageExt; }
    public String getGameUri() { return gameUri; }
    public String getPayload() { return payload; }
    public String getSubMetadata() { return subMetadata; }
}
