/*
 * Wraps the JSON "followed" list as followers; toString embeds the list's text, with each profile
 * printed by UserProfile.toString.
 */
package com.ixtefen.android.talktalk.plugin.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserFollowerList {

  @SerializedName("followed") public List<UserProfile> followers;

  @Override public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("UserFollowerList{")
        .append("list=")
        .append(followers)
        .append('}');
    return sb.toString();
  }
}
