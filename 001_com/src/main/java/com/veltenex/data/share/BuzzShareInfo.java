package com.veltenex.data.share;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A bar thread (or post) shared to buzz or chat. type tells the kind of share the chat codec
 * builds: 2 a URL share, 3 an image share, 4 a GIF image share; shareType is where it was shared
 * from. toTransferString / fromTransferString carry it as JSON in a buzz item's memo.
 */
public class BuzzShareInfo {

    public static final int TYPE_URL = 2;
    public static final int TYPE_IMAGE = 3;
    public static final int TYPE_GIF = 4;

    private int type;
    private int shareType;
    private String title;
    private String content;
    private String thumbUrl;
    private String url;
    private String filename;
    private int barId;
    private long threadId;
    private long postId;
    private int tableId;
    private String countryCode;
    private String barCoverImgId;
    private String extraInfo;

    public static BuzzShareInfo createUrlShareInfo(String title, String content, String thumbUrl, String url, int barId,
                                                   long threadId, int postId, String countryCode, String barCoverImgId, int shareType) {
        BuzzShareInfo info = new BuzzShareInfo();
        info.type = TYPE_URL;
        info.title = title;
        info.content = content;
        info.thumbUrl = thumbUrl;
        info.url = url;
        info.barId = barId;
        info.threadId = threadId;
        info.postId = postId;
        info.countryCode = countryCode;
        info.barCoverImgId = barCoverImgId;
        info.shareType = shareType;
        return info;
    }

    public static BuzzShareInfo createImageShareInfo(boolean gif, String title, String content, String filename, int barId,
                                                     long threadId, int postId, String countryCode, String barCoverImgId, int shareType) {
        BuzzShareInfo info = new BuzzShareInfo();
        info.type = gif ? TYPE_GIF : TYPE_IMAGE;
        info.title = title;
        info.content = content;
        info.filename = filename;
        info.barId = barId;
        info.threadId = threadId;
        info.postId = postId;
        info.countryCode = countryCode;
        info.barCoverImgId = barCoverImgId;
        info.shareType = shareType;
        return info;
    }

    public static BuzzShareInfo createWithUrl(String title, String content, String thumbUrl, String url, int barId,
                                              long threadId, int postId, String countryCode, String barCoverImgId, int shareType) {
        return createUrlShareInfo(title, content, thumbUrl, url, barId, threadId, postId, countryCode, barCoverImgId, shareType);
    }

    public static BuzzShareInfo createWithImage(boolean gif, String title, String content, String filename, int barId,
                                                long threadId, int postId, String countryCode, String barCoverImgId, int shareType) {
        return createImageShareInfo(gif, title, content, filename, barId, threadId, postId, countryCode, barCoverImgId, shareType);
    }

    public String toTransferString() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("shareType", shareType);
            json.put("title", title);
            json.put("content", content);
            json.put("thumbUrl", thumbUrl);
            json.put("url", url);
            json.put("filename", filename);
            json.put("barId", barId);
            json.put("threadId", threadId);
            json.put("postId", postId);
            json.put("tableId", tableId);
            json.put("countryCode", countryCode);
            json.put("barCoverImgId", barCoverImgId);
            json.put("extraInfo", extraInfo);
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
            type = json.optInt("type");
            shareType = json.optInt("shareType");
            title = json.optString("title", null);
            content = json.optString("content", null);
            thumbUrl = json.optString("thumbUrl", null);
            url = json.optString("url", null);
            filename = json.optString("filename", null);
            barId = json.optInt("barId");
            threadId = json.optLong("threadId");
            postId = json.optLong("postId");
            tableId = json.optInt("tableId");
            countryCode = json.optString("countryCode", null);
            barCoverImgId = json.optString("barCoverImgId", null);
            extraInfo = json.optString("extraInfo", null);
        } catch (JSONException e) {
            // not a share: keep the current values
        }
    }

    public int getType() { return type; }
    public int getShareType() { return shareType; }
    public String getTitle() { return title; }
    public String getContent() { return content; }
    public String getThumbUrl() { return thumbUrl; }
    public String getUrl() { return url; }
    public String getFilename() { return filename; }
    public int getBarId() { return barId; }
    public long getThreadId() { return threadId; }
    public long getPostId() { return postId; }
    public int getTableId() { return tableId; }
    public String getCountryCode() { return countryCode; }
    public String getBarCoverImgId() { return barCoverImgId; }
    public String getExtraInfo() { return extraInfo; }
}
