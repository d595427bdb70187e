package com.veltenex.data.share;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A card shared from another app: title, description, link and preview image.
 * Transfer tag 10; its transfer string is JSON. The comment typed with the share is not part of it.
 */
public class CardShareItem extends JsonShareItem {
    private String title;
    private String description;
    private String url;
    private String imageUrl;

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

    @Override
    public int getTag() {
        return 10;
    }

    @Override
    protected void write(JSONObject json) throws JSONException {
        json.put("title", title);
        json.put("desc", description);
        json.put("url", url);
        json.put("image", imageUrl);
    }

    @Override
    protected void read(JSONObject json) {
        title = json.optString("title", null);
        description = json.optString("desc", null);
        url = json.optString("url", null);
        imageUrl = json.optString("image", null);
    }
}
