/*
 * One mission entry: its index, an item ID, current and target counts, and a title.
 */
package com.ixtefen.android.talktalk.plugin.network;

import com.google.gson.annotations.SerializedName;

public final class Mission2 {

  @SerializedName("index") public int index;
  @SerializedName("item_id") public long itemId;
  @SerializedName("target") public long target;

  @SerializedName("current") public long current;
  @SerializedName("title") public String title;
}
