package com.veltenex.data.share;

import com.veltenex.data.GameExtraData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A link a game shared into a chat or buzz: title, image, description and address, the game's app
 * id and its payload, the sender's comment, the link type (-1: a plain link), the game's own
 * address, the service it came from (-1: none) and the game id. It travels between screens and in
 * a buzz's media memo as its transfer string (JSON). The thumbnail is the image, the caption the
 * description, the user id the app id and the extra the payload.
 */
public class GameSharingInfo {

    private String title;
    private String imageUrl;
    private String description;
    private String url;
    private int appId = -1;
    private String payload;
    private String comment;
    private int linkType = -1;
    private String gameUrl;
    private int serviceId = -1;
    private int gameId;

    public GameSharingInfo() {
    }

    public GameSharingInfo(String title, String imageUrl, String description, String url, int appId, String payload) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.description = description;
        this.url = url;
        this.appId = appId;
        this.payload = payload;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getThumbUrl() {
        return imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getCaption() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public int getAppId() {
        return appId;
    }

    public int getUserId() {
        return appId;
    }

    public String getPayload() {
        return payload;
    }

    public String getExtra() {
        return payload;
    }

    public String getComment() {
        return comment;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    public int getServiceId() {
        return serviceId;
    }

    /** The game behind the link, with its payload as the message extension. */
    public GameExtraData getGame() {
        return new GameExtraData(gameId, null, null, null, payload);
    }

    public String toTransferString() {
        JSONObject json = new JSONObject();
        try {
            json.put("title", title);
            json.put("imageUrl", imageUrl);
            json.put("description", description);
            json.put("url", url);
            json.put("appId", appId);
            json.put("payload", payload);
            json.put("comment", comment);
            json.put("linkType", linkType);
            json.put("gameUrl", gameUrl);
            json.put("serviceId", serviceId);
            json.put("gameId", gameId);
        } catch (JSONException e) {
            return "{}";
        }
        return json.toString();
    }

    /** Fills this object from a string made by toTransferString; leaves it unchanged if unreadable. */
    public void fromTransferString(String transferString) {
        if (transferString == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(transferString);
            title = json.optString("title", null);
            imageUrl = json.optString("imageUrl", null);
            description = json.optString("description", null);
            url = json.optString("url", null);
            appId = json.optInt("appId", -1);
            payload = json.optString("payload", null);
            comment = json.optString("comment", null);
            linkType = json.optInt("linkType", -1);
            gameUrl = json.optString("gameUrl", null);
            serviceId = json.optInt("serviceId", -1);
            gameId = json.optInt("gameId", 0);
        } catch (JSONException e) {
            // not a game share: keep the current values
        }
    }
}
