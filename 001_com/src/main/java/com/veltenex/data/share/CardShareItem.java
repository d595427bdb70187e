package com.veltenex.data.share;

import com.veltenex.config.BBITransferable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A card shared from another app: title, description, link and preview image.
 * Transfer tag 10; its transfer string is JSON. The comment typed with the share is not part of it.
 */
public class CardShareItem implements BBITransferable {
    private String title;
    private String description;
    private String url;
    private String imageUrl;
    private String comment;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    @Override
    public int getTag() {
        return 10;
    }

    @Override
    public String toTransferString() {
        JSONObject json = new JSONObject();
        try {
            json.put("title", title);
            json.put("desc", description);
            json.put("url", url);
            json.put("image", imageUrl);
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
            description = json.optString("desc", null);
            url = json.optString("url", null);
            imageUrl = json.optString("image", null);
        } catch (JSONException e) {
            // not this kind of item: the fields stay as they were
        }
    }
}
