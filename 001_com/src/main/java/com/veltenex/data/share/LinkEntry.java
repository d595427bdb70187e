package com.veltenex.data.share;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A shared web link (transfer tag 9): title, preview image, description, URL, the id of the
 * service it came from (-1 for a plain web page; also read as its link or source type), whether it
 * is a video, and the comment typed with the share. Its transfer string is the JSON a buzz media
 * memo carries; the comment is not part of it.
 */
public class LinkEntry extends JsonShareItem {
    private String title;
    private String imageUrl;
    private String description;
    private String url;
    private int sourceId = -1;
    private boolean video;

    public LinkEntry() {
    }

    public LinkEntry(String title, String imageUrl, String description, String url) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.description = description;
        this.url = url;
    }

    public LinkEntry(String title, String imageUrl, String description, String url, int sourceId) {
        this(title, imageUrl, description, url);
        this.sourceId = sourceId;
    }

    public LinkEntry(String title, String imageUrl, String description, String url, int sourceId, boolean video) {
        this(title, imageUrl, description, url, sourceId);
        this.video = video;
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

    public int getSourceId() {
        return sourceId;
    }

    public int getServiceId() {
        return sourceId;
    }

    public int getLinkType() {
        return sourceId;
    }

    public int getSourceType() {
        return sourceId;
    }

    public boolean isVideo() {
        return video;
    }

    @Override
    public int getTag() {
        return 9;
    }

    @Override
    protected void write(JSONObject json) throws JSONException {
        json.put("title", title);
        json.put("image", imageUrl);
        json.put("desc", description);
        json.put("url", url);
        json.put("source", sourceId);
        json.put("video", video);
    }

    @Override
    protected void read(JSONObject json) {
        title = json.optString("title", null);
        imageUrl = json.optString("image", null);
        description = json.optString("desc", null);
        url = json.optString("url", null);
        sourceId = json.optInt("source", -1);
        video = json.optBoolean("video", false);
    }
}
