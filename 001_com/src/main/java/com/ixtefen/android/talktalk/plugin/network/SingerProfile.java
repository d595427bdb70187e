/*
 * Gson profile of a singer with its IDs, name and icon. getAvatarUrl returns the cached URL when
 * one is set, otherwise it builds one from icon and uid through AvatarUrlBuilder.
 */
package com.ixtefen.android.talktalk.plugin.network;

import com.ixtefen.android.talktalk.plugin.util.AvatarUrlBuilder;
import com.google.gson.annotations.SerializedName;

public final class SingerProfile {
  @SerializedName("uid") public Integer uid;
  @SerializedName("name") public String name;
  @SerializedName("buid") public int zalsabexId;
  @SerializedName("djid") public String djId;
  @SerializedName("icon") public String icon;
  private String cachedAvatarUrl = null;

  public final String getAvatarUrl() {
    return cachedAvatarUrl != null ? cachedAvatarUrl : AvatarUrlBuilder.build(icon, uid);
  }
}
