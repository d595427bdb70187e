/*
 * Gson-mapped banner entry: the JSON "img" key fills imageUrl and "link" fills link.
 */
package com.ixtefen.android.talktalk.plugin.network;

import com.google.gson.annotations.SerializedName;

public final class Banner {
  //  "img": "blabla",
  //  "link": "blabla."
  @SerializedName("img") public String imageUrl;
  @SerializedName("link") public String link;
}
