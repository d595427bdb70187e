package com.veltenex.data.share;

import com.veltenex.config.BBITransferable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An image a game shares, by the name of the stored image.
 * Transfer tag 7; its transfer string is JSON. The comment typed with the share is not part of it.
 */
public class GameImageShareItem implements BBITransferable {
    private String imageName;
    private String comment;

    public String getImageName() {
        return imageName;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    @Override
    public int getTag() {
        return 7;
    }

    @Override
    public String toTransferString() {
        JSONObject json = new JSONObject();
        try {
            json.put("image", imageName);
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
            imageName = json.optString("image", null);
        } catch (JSONException e) {
            // not this kind of item: the fields stay as they were
        }
    }
}
