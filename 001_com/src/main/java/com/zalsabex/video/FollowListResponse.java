/*
 * Gson model of one page of follow relations: lists of FollowerEntry under "followed" and
 * "following", plus a cursor string. Either list is null when its key is missing, while the cursor
 * defaults to an empty string.
 */
package com.zalsabex.video;

import java.util.List;

public final class FollowListResponse extends BaseResponse {
    @com.google.gson.annotations.SerializedName(value = "cursor")
    private String cursor = "";
    @com.google.gson.annotations.SerializedName(value = "followed")
    private List<FollowerEntry> followed;
    @com.google.gson.annotations.SerializedName(value = "following")
    private List<FollowerEntry> following;

    public final List<FollowerEntry> getFollowed() {
        return this.followed;
    }

    public final List<FollowerEntry> getFollowing() {
        return this.following;
    }

    public final String getCursor() {
        return this.cursor;
    }
}
