/*
 * Balance response whose gold, silver and exp are boxed values, so any absent key stays null.
 */
package com.ixtefen.android.talktalk.plugin.network;

import com.google.gson.annotations.SerializedName;

public class WalletBalance extends BaseResponse {
  @SerializedName("gold") public Long gold;
  @SerializedName("silver") public Long silver;
  @SerializedName("exp") public Integer experience;
}
