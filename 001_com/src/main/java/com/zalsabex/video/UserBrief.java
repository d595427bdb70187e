/*
 * Gson model of a short user record used in comments: icon and nickname default to empty strings,
 * and uid to 0, when their keys are missing.
 */
package com.zalsabex.video;

public final class UserBrief {
    @com.google.gson.annotations.SerializedName(value = "icon")
    private String icon = "";
    @com.google.gson.annotations.SerializedName(value = "nickname")
    private String nickname = "";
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
