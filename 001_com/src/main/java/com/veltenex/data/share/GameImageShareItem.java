package com.veltenex.data.share;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An image a game shares, by the name of the stored image.
 * Transfer tag 7; its transfer string is JSON. The comment typed with the share is not part of it.
 */
public class GameImageShareItem extends JsonShareItem {
    private String imageName;

    public String getImageName() {
        return imageName;
    }

    @Override
    public int getTag() {
        return 7;
    }

    @Override
    protected void write(JSONObject json) throws JSONException {
        json.put("image", imageName);
    }

    @Override
    protected void read(JSONObject json) {
        imageName = json.optString("image", null);
    }
}
