package com.veltenex.data.share;

import com.veltenex.config.BBITransferable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An image a game shared into a chat: the game, the image (file name, original file name, file id,
 * URLs, caption) and the game's open id, media tag and extra text. It travels between screens and
 * in a buzz's media memo as its transfer string (JSON).
 */
public class GameImageData implements BBITransferable {

    private int gameId;
    private String gameName;
    private String fileName;
    private String originalFileName;
    private String fileId;
    private String caption;
    private String thumbUrl;
    private String imageUrl;
    private String openId;
    private String mediaTag;
    private String mediaTagName;
    private String messageExt;
    private String gameUri;
    private String image;
    private String thumbnail;
    private String message;

    public int getGameId() {
        return gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getFileName() {
        return fileName;
    }

    public String getOriginalFileName() {
        return originalFileName;
    }

    public String getFileId() {
        return fileId;
    }

    public String getCaption() {
        return caption;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getOpenId() {
        return openId;
    }

    public String getMediaTag() {
        return mediaTag;
    }

    public String getMediaTagName() {
        return mediaTagName;
    }

    public String getMessageExt() {
        return messageExt;
    }

    public String getGameUri() {
        return gameUri;
    }

    /** The stored name of the image to send. */
    public String getImage() {
        return image;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    /** A text sent after the image, if any. */
    public String getMessage() {
        return message;
    }

    @Override
    public String toTransferString() {
        JSONObject json = new JSONObject();
        try {
            json.put("gameId", gameId);
            json.put("gameName", gameName);
            json.put("fileName", fileName);
            json.put("originalFileName", originalFileName);
            json.put("fileId", fileId);
            json.put("caption", caption);
            json.put("thumbUrl", thumbUrl);
            json.put("imageUrl", imageUrl);
            json.put("openId", openId);
            json.put("mediaTag", mediaTag);
            json.put("mediaTagName", mediaTagName);
            json.put("messageExt", messageExt);
            json.put("gameUri", gameUri);
            json.put("image", image);
            json.put("thumbnail", thumbnail);
            json.put("message", message);
        } catch (JSONException e) {
            return "{}";
        }
        return json.toString();
    }

    @Override
    public void fromTransferString(String transferString) {
        try {
            JSONObject json = new JSONObject(transferString);
            gameId = json.optInt("gameId", 0);
            gameName = json.optString("gameName", null);
            fileName = json.optString("fileName", null);
            originalFileName = json.optString("originalFileName", null);
            fileId = json.optString("fileId", null);
            caption = json.optString("caption", null);
            thumbUrl = json.optString("thumbUrl", null);
            imageUrl = json.optString("imageUrl", null);
            openId = json.optString("openId", null);
            mediaTag = json.optString("mediaTag", null);
            mediaTagName = json.optString("mediaTagName", null);
            messageExt = json.optString("messageExt", null);
            gameUri = json.optString("gameUri", null);
            image = json.optString("image", null);
            thumbnail = json.optString("thumbnail", null);
            message = json.optString("message", null);
        } catch (JSONException e) {
        }
    }

    @Override
    public int getTag() {
        return 1;
    }
}
