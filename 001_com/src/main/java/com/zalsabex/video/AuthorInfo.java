package com.zalsabex.video;

/**
 * The author block of a video in the video API's answers: user id, nickname, the avatar id and
 * the avatar's path, which AppConfig resolves into an image uri.
 */
public final class AuthorInfo {
    @com.google.gson.annotations.SerializedName(value = "uid")
    private String userId = "";
    @com.google.gson.annotations.SerializedName(value = "nickname")
    private String nickName = "";
    @com.google.gson.annotations.SerializedName(value = "avatar")
    private String avatar = "";
    @com.google.gson.annotations.SerializedName(value = "icon")
    private String avatarPath = "";

    public final String getUserId() {
        return this.userId;
    }

    public final String getNickName() {
        return this.nickName;
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final String getAvatarPath() {
        return this.avatarPath;
    }
}
