/*
 * Gson model of a user inside a follow entry: icon, nickname and a numeric uid. Unlike in
 * UserBrief, the string fields have no default and stay null when absent.
 */
package com.zalsabex.video;

public final class FollowUserProfile {
    @com.google.gson.annotations.SerializedName(value = "icon")
    private String icon;
    @com.google.gson.annotations.SerializedName(value = "nickname")
    private String nickname;
    @com.google.gson.annotations.SerializedName(value = "uid")
    private int uid;

    public final String getIcon() {
        return this.icon;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final int getUid() {
        return this.uid;
    }
}
