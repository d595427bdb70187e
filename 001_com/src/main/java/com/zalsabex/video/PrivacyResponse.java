/*
 * Gson model adding the integer "private" value to BaseResponse, with the field renamed because
 * private is a Java keyword.
 */
package com.zalsabex.video;

public final class PrivacyResponse extends BaseResponse {
    @com.google.gson.annotations.SerializedName(value = "private")
    private int privacy;

    public final int getPrivacy() {
        return this.privacy;
    }
}
