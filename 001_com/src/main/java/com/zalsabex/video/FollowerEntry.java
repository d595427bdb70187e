/*
 * Gson model of one user in a follow or recommendation list: the followed and follower_count
 * integers plus the user's profile; RecommendFetchTask wraps each entry in a FollowerItem.
 */
package com.zalsabex.video;

public final class FollowerEntry {
    @com.google.gson.annotations.SerializedName(value = "followed")
    private int followed;
    @com.google.gson.annotations.SerializedName(value = "follower_count")
    private int followerCount;
    @com.google.gson.annotations.SerializedName(value = "user")
    private FollowUserProfile user;

    public final int getFollowed() {
        return this.followed;
    }

    public final int getFollowerCount() {
        return this.followerCount;
    }

    public final FollowUserProfile getUser() {
        return this.user;
    }
}
