/*
 * Gson model of a gift list reply: result code, list version and the gift entries, keyed by their
 * SerializedName names.
 */
package com.ixtefen.android.talktalk.plugin.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GiftListResponse {

  @SerializedName("code")
  public int code;

  @SerializedName("version")
  public int version;

  @SerializedName("gifts")
  public List<GiftInfo> gifts;
}
