/*
 * Playback details parsed from a subchannel's tencent_data JSON: Tencent and Beelive URLs plus the
 * video width and height.
 */
package com.ixtefen.android.talktalk.plugin.network;

import com.google.gson.annotations.SerializedName;

public class StreamInfo {

    @SerializedName(value = "tencent_url")
    public String tencentUrl;

    @SerializedName(value = "beelive_url")
    public String beeliveUrl;

    @SerializedName(value = "video_width")
    public int videoWidth;

    @SerializedName(value = "video_height")
    public int videoHeight;
}
