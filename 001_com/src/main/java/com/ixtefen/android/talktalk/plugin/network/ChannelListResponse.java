/*
 * Response that adds the "total" channel count, 0 when the key is absent, and the "channels" list
 * to the inherited code.
 */
package com.ixtefen.android.talktalk.plugin.network;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ChannelListResponse extends BaseResponse {
  @SerializedName("total") public int total = 0;
  @SerializedName("channels") public ArrayList<ChannelInfo> channels;
}
