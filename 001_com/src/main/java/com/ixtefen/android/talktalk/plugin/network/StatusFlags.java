/*
 * Three boolean flags read from the JSON status object; any absent key stays false.
 */
package com.ixtefen.android.talktalk.plugin.network;

import com.google.gson.annotations.SerializedName;

public final class StatusFlags {
  @SerializedName("league_daily") public boolean leagueDaily;
  @SerializedName("spender_daily") public boolean spenderDaily;
  @SerializedName("dj_overall") public boolean djOverall;
}
