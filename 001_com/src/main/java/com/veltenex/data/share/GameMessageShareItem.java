package com.veltenex.data.share;

import com.veltenex.config.BBITransferable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A message a game shares: its title, text and the sender's avatar.
 * Transfer tag 6; its transfer string is JSON. The comment typed with the share is not part of it.
 */
public class GameMessageShareItem implements BBITransferable {
    private String title;
    private String message;
    private String avatar;
    private String comment;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    @Override
    public int getTag() {
        return 6;
    }

    @Override
    public String toTransferString() {
        JSONObject json = new JSONObject();
        try {
            json.put("title", title);
            json.put("message", message);
            json.put("avatar", avatar);
        } catch (JSONException e) {
            // put fails only on non-finite numbers, which none of these are
        }
        return json.toString();
    }

    @Override
    public void fromTransferString(String transferString) {
        if (transferString == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(transferString);
            title = json.optString("title", null);
            message = json.optString("message", null);
            avatar = json.optString("avatar", null);
        } catch (JSONException e) {
            // not this kind of item: the fields stay as they were
        }
    }
}
