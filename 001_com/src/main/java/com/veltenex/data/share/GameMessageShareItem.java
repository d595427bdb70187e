package com.veltenex.data.share;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A message a game shares: its title, text and the sender's avatar.
 * Transfer tag 6; its transfer string is JSON. The comment typed with the share is not part of it.
 */
public class GameMessageShareItem extends JsonShareItem {
    private String title;
    private String message;
    private String avatar;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getAvatar() {
        return avatar;
    }

    @Override
    public int getTag() {
        return 6;
    }

    @Override
    protected void write(JSONObject json) throws JSONException {
        json.put("title", title);
        json.put("message", message);
        json.put("avatar", avatar);
    }

    @Override
    protected void read(JSONObject json) {
        title = json.optString("title", null);
        message = json.optString("message", null);
        avatar = json.optString("avatar", null);
    }
}
