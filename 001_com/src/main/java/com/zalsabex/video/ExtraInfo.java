/*
 * Gson model of a video's extra counters: comment and view counts, a timestamp, a liked flag, and
 * a list of CountInfo read from "like".
 */
package com.zalsabex.video;

import java.util.List;

public final class ExtraInfo {
    @com.google.gson.annotations.SerializedName(value = "comment")
    private int comment;
    /**
     * Null when the "like" key is absent, so callers must check for null before iterating.
     */
    @com.google.gson.annotations.SerializedName(value = "like")
    private List<CountInfo> likes;
    @com.google.gson.annotations.SerializedName(value = "liked")
    private boolean liked;
    @com.google.gson.annotations.SerializedName(value = "timestamp")
    private int timestamp;
    @com.google.gson.annotations.SerializedName(value = "view")
    private int view;

    public final int getComment() {
        return this.comment;
    }

    public final List<CountInfo> getLikes() {
        return this.likes;
    }

    public final boolean getLiked() {
        return this.liked;
    }

    public final int getTimestamp() {
        return this.timestamp;
    }

    public final int getView() {
        return this.view;
    }
}
