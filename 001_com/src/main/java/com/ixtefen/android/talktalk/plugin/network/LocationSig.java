/*
 * Coordinates with a signature string; the JSON key "long" fills lng.
 */
package com.ixtefen.android.talktalk.plugin.network;

import com.google.gson.annotations.SerializedName;

public final class LocationSig {
  @SerializedName("lat") public double lat;
  @SerializedName("long") public double lng;
  @SerializedName("sig") public String sig;
}
