/*
 * Gson model adding an ExtraInfo object, read from the "extraInfo" key, to BaseResponse's fields.
 */
package com.zalsabex.video;

public final class ExtraInfoResponse extends BaseResponse {
    @com.google.gson.annotations.SerializedName(value = "extraInfo")
    private ExtraInfo extraInfo;

    public final ExtraInfo getExtraInfo() {
        return this.extraInfo;
    }
}
