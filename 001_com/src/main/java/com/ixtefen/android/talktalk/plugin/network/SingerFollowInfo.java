/*
 * A singer with its follow count; followed has no annotation, so Gson reads it by field name,
 * defaulting false.
 */
package com.ixtefen.android.talktalk.plugin.network;

import com.google.gson.annotations.SerializedName;

public final class SingerFollowInfo {
  @SerializedName("singer") public SingerProfile singer;
  @SerializedName("follow_num") public Integer followNum;
  public boolean followed = false;
}
