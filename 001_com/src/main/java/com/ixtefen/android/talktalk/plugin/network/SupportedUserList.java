/*
 * Wraps the "supported" list of user profiles; toString prints each one through
 * UserProfile.toString, or prints "null" when the list is absent.
 */
package com.ixtefen.android.talktalk.plugin.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SupportedUserList {

  @SerializedName("supported") public List<UserProfile> supported;

  @Override public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("UserFollowerList{")
        .append("list=").append(supported)
        .append('}');
    return sb.toString();
  }
}
