/*
 * Wraps the JSON "following" list of user profiles; toString embeds the list's text, with each
 * profile printed by UserProfile.toString.
 */
package com.ixtefen.android.talktalk.plugin.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserFollowingList {
  @SerializedName("following") public List<UserProfile> followings;

  @Override public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("UserFollowingList{")
        .append("list=")
        .append(followings)
        .append('}');
    return sb.toString();
  }
}
