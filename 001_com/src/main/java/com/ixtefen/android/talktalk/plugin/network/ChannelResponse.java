/*
 * Channel list reply: BaseResponse plus ChannelInfo entries from the "channels" array.
 */
package com.ixtefen.android.talktalk.plugin.network;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ChannelResponse extends BaseResponse {

	@SerializedName(value = "channels")
	public ArrayList<ChannelInfo> channels;

}
