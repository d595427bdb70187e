package com.zalsabex.buzz.dispatch;

import com.zalsabex.video.UserProfile;

/**
 * Gson model for video push JSON. When a key is absent, the string fields keep "", so getters
 * return "" rather than null.
 */
public final class VideoUpdateMessage {
    @com.google.a.a.c_2(a = "reason_code")
    private int reasonCode;

    @com.google.a.a.c_2(a = "user")
    private UserProfile user;

    @com.google.a.a.c_2(a = "total")
    private int total;

    @com.google.a.a.c_2(a = "vid")
    private String videoId = "";

    @com.google.a.a.c_2(a = "content")
    private String content = "";

    @com.google.a.a.c_2(a = "cover")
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
     * Joins cover and vid with no separator. Example: cover "a" and vid "b" give "ab".
     */
    public final String getCoverVid() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.cover);
        sb.append(this.videoId);
        return sb.toString();
    }
}
