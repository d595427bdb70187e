/*
 * Gson target for video push JSON. Each field binds to the key named in its SerializedName. Keys
 * absent from the JSON leave the defaults: zero for the counts and codes, null for the user, and
 * empty text otherwise.
 */
package com.zalsabex.buzz.dispatch;

import com.zalsabex.video.UserProfile;

public final class VideoUpdateMessage {
    @com.google.gson.annotations.SerializedName(value = "reason_code")
    private int reasonCode;

    @com.google.gson.annotations.SerializedName(value = "user")
    private UserProfile user;

    @com.google.gson.annotations.SerializedName(value = "total")
    private int total;

    @com.google.gson.annotations.SerializedName(value = "vid")
    private String videoId = "";

    @com.google.gson.annotations.SerializedName(value = "content")
    private String content = "";

    @com.google.gson.annotations.SerializedName(value = "cover")
    private String cover = "";

    public final UserProfile getUser() {
        return this.user;
    }

    public final String getContent() {
        return this.content;
    }

    public final int getTotal() {
        return this.total;
    }

    public final int getReasonCode() {
        return this.reasonCode;
    }

    /**
     * Joins cover and vid with no separator, so cover "c" and vid "v" give "cv"; with both absent
     * the result is empty.
     */
    public final String getCoverVid() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.cover);
        sb.append(this.videoId);
        return sb.toString();
    }
}
