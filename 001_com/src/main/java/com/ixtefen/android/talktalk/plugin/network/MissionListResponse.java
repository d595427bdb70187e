/*
 * Mission list response: the missions plus a name, a link and a current/total pair, where total is
 * a long but current an int.
 */
package com.ixtefen.android.talktalk.plugin.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MissionListResponse extends BaseResponse {
  @SerializedName("missions") public List<Mission2> missions;
  @SerializedName("name") public String name;
  @SerializedName("link") public String link;
  @SerializedName("current") public int current;
  @SerializedName("total") public long total;
}
