/*
 * Gson model adding the PushSettings object, read from "setting", to BaseResponse.
 */
package com.zalsabex.video;

public final class SettingsResponse extends BaseResponse {
    @com.google.gson.annotations.SerializedName(value = "setting")
    private PushSettings setting;

    public final PushSettings getSetting() {
        return this.setting;
    }
}
