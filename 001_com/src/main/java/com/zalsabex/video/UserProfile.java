/*
 * Gson-mapped user identity: a numeric uid plus nickname and avatar strings, which stay empty when
 * the JSON omits them.
 */
package com.zalsabex.video;

import com.google.gson.annotations.SerializedName;

public final class UserProfile {
    @SerializedName("uid")
    private int uid;
    @SerializedName("nickname")
    private String nickname = "";
    @SerializedName("avatar")
    private String avatar = "";

    public final int getUid() {
        return this.uid;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final String getAvatar() {
        return this.avatar;
    }
}
