/*
 * Reply from the user info request, adding a stats object under the key info.
 */
package com.zalsabex.video;

import com.google.gson.annotations.SerializedName;

public final class UserInfoResponse extends BaseResponse {
    @SerializedName("info")
    private VideoUserStats info;

    public final VideoUserStats getInfo() {
        return this.info;
    }
}
