/*
 * Gson-mapped per-user counters: total likes, total videos, the follow, follower and following
 * counts, and a privacy flag. Missing keys leave the numbers at 0 and the flag false.
 */
package com.zalsabex.video;

import com.google.gson.annotations.SerializedName;

public final class VideoUserStats {
    @SerializedName("uid")
    private int uid;
    @SerializedName("total_like")
    private int totalLike;
    @SerializedName("total_video")
    private int totalVideo;
    @SerializedName("follow")
    private int follow;
    @SerializedName("follower")
    private int follower;
    @SerializedName("following")
    private int following;
    /**
     * The JSON key private is a Java keyword, so the field is named isPrivate and the annotation
     * maps it.
     */
    @SerializedName("private")
    private boolean isPrivate;

    public final int getUid() {
        return this.uid;
    }

    public final int getTotalLike() {
        return this.totalLike;
    }

    public final int getTotalVideo() {
        return this.totalVideo;
    }

    public final int getFollow() {
        return this.follow;
    }

    public final int getFollower() {
        return this.follower;
    }

    public final int getFollowing() {
        return this.following;
    }

    public final boolean isPrivate() {
        return this.isPrivate;
    }
}
