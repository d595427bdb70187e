/*
 * Gson-mapped subchannel of a StreamChannel, of which only the first entry is read.
 */
package com.ixtefen.android.talktalk.plugin.network;

import com.google.gson.annotations.SerializedName;

public final class Subchannel {

    @SerializedName(value = "subchannel_id")
    public int subchannelId;

    @SerializedName(value = "title")
    public String title;

    @SerializedName(value = "avatar_url")
    public String avatarUrl;

    @SerializedName(value = "tencent_room_id")
    public String tencentRoomId;

    @SerializedName(value = "singer")
    public int singerId;

    @SerializedName(value = "singer_name")
    public String singerName;

    /**
     * A nested JSON document kept as a raw string; StreamChannel parses it into StreamInfo.
     */
    @SerializedName(value = "tencent_data")
    public String tencentData;
}
