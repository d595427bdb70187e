/*
 * Holds the "subchannels" list that the live checks in the profile classes walk.
 */
package com.ixtefen.android.talktalk.plugin.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

final class SubChannelList {
  @SerializedName("subchannels") public List<SubChannel> subChannels;
}
