package com.zalsabex.video;

/**
 * followed is an int here, not a boolean. user starts null and the counts start at zero.
 */
public final class FollowerEntry {
    @com.google.a.a.c_2(a = "followed")
    private int followed;
    @com.google.a.a.c_2(a = "follower_count")
    private int followerCount;
    @com.google.a.a.c_2(a = "user")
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
