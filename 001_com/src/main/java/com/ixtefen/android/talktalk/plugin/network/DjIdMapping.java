/*
 * Gson pair linking a talktalk_id to a zalsabex_internal_id, both read as ints.
 */
package com.ixtefen.android.talktalk.plugin.network;

import com.google.gson.annotations.SerializedName;

public final class DjIdMapping {
  @SerializedName("talktalk_id") public int talkTalkId;
  @SerializedName("zalsabex_internal_id") public int zalsabexInternalId;
}
