/*
 * Response that adds the "singers" list of profiles to the inherited status code.
 */
package com.ixtefen.android.talktalk.plugin.network;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SingerListResponse extends BaseResponse {
  @SerializedName("singers") public ArrayList<SingerProfile> singers;
}
