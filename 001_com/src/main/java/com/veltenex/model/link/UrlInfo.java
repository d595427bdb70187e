package com.veltenex.model.link;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A shared web link: title, thumbnail, caption, address, the service it came from (-1: none) and
 * whether it is a video. toTransferString / fromTransferString carry it as JSON in a photo memo.
 */
public class UrlInfo {

    private String title;
    private String thumbUrl;
    private String caption;
    private String url;
    private int serviceId = -1;
    private boolean video;

    public UrlInfo() {
    }

    public UrlInfo(String title, String thumbUrl, String caption, String url, int serviceId, boolean video) {
        this.title = title;
        this.thumbUrl = thumbUrl;
        this.caption = caption;
        this.url = url;
        this.serviceId = serviceId;
        this.video = video;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbURL() {
        return thumbUrl;
    }

    public String getCaption() {
        return caption;
    }

    public String getURL() {
        return url;
    }

    public int getServiceId() {
        return serviceId;
    }

    public boolean isVideo() {
        return video;
    }

    public String toTransferString() {
        JSONObject json = new JSONObject();
        try {
            json.put("title", title);
            json.put("thumbUrl", thumbUrl);
            json.put("caption", caption);
            json.put("url", url);
            json.put("serviceId", serviceId);
            json.put("video", video);
        } catch (JSONException e) {
            return "";
        }
        return json.toString();
    }

    /** Fills this object from a string made by toTransferString; leaves it unchanged if unreadable. */
    public void fromTransferString(String transfer) {
        if (transfer == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(transfer);
            title = json.optString("title", null);
            thumbUrl = json.optString("thumbUrl", null);
            caption = json.optString("caption", null);
            url = json.optString("url", null);
            serviceId = json.optInt("serviceId", -1);
            video = json.optBoolean("video");
        } catch (JSONException e) {
            // not a link: keep the current values
        }
    }
}
