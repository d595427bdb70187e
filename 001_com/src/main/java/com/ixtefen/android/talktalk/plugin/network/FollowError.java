/*
 * One failed follow entry: the singer ID, an integer error code and its description text.
 */
package com.ixtefen.android.talktalk.plugin.network;

import com.google.gson.annotations.SerializedName;

public final class FollowError {
  @SerializedName("singer_id") public int singerId;
  @SerializedName("error_code") public int errorCode;
  @SerializedName("error_desc") public String errorDesc;
}
