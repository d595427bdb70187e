/*
 * Gson-mapped base reply holding a numeric code and a reason string, which stays empty when the
 * JSON omits that key.
 */
package com.zalsabex.video;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {
    @SerializedName("code")
    private int code;
    @SerializedName("reason")
    private String reason = "";

    public final int getCode() {
        return this.code;
    }

    public final String getReason() {
        return this.reason;
    }
}
