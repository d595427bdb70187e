/*
 * Gson model of four push notification switches, for comments, follows, likes and videos; each
 * stays false when its key is missing, since Gson leaves boolean fields at their default.
 */
package com.zalsabex.video;

public final class PushSettings {
    @com.google.gson.annotations.SerializedName(value = "comment")
    private boolean comment;
    @com.google.gson.annotations.SerializedName(value = "follow")
    private boolean follow;
    @com.google.gson.annotations.SerializedName(value = "like")
    private boolean like;
    @com.google.gson.annotations.SerializedName(value = "video")
    private boolean video;

    public final boolean getComment() {
        return this.comment;
    }

    public final boolean getFollow() {
        return this.follow;
    }

    public final boolean getLike() {
        return this.like;
    }

    public final boolean getVideo() {
        return this.video;
    }
}
