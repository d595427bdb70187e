/*
 * Wraps one user profile plus a list of top supported users, and derives icon, nickname and live
 * data from the nested profile. Each getter walks userProfile to userInfo or liveInfo, then
 * endPoint and subChannels, and returns null, false or 0 as soon as a link in that chain is null.
 */
package com.ixtefen.android.talktalk.plugin.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveShowUserProfile {
  @SerializedName("user_profile") public UserProfile userProfile;
  @SerializedName("toplevel_supported_users") public List<UserProfile> topLevelSupportedUsers;

  @Override public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("LiveShowUserProfile{").append("userProfile=")
        .append(userProfile)
        .append(", topLevelSupportedUsers=")
        .append(topLevelSupportedUsers)
        .append('}');
    return sb.toString();
  }

  /**
   * Delegates to UserInfo3.getIconUrl, so the URL is built from that user's icon and uid.
   */
  public final String getIconUrl() {
    if (userProfile != null && userProfile.userInfo != null) {
      return userProfile.userInfo.getIconUrl();
    }
    return null;
  }

  /**
   * Reads only userProfile.liveInfo and stops at the first sub-channel with isLive set; an empty
   * list gives false.
   */
  public final boolean isLive() {
    if (userProfile != null && userProfile.liveInfo != null && userProfile.liveInfo.endPoint != null
        && userProfile.liveInfo.endPoint.subChannels != null) {
      for (SubChannel subChannel : userProfile.liveInfo.endPoint.subChannels) {
        if (subChannel.isLive) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Returns the ccu of the first live sub-channel in list order, so with live entries of 12 and 30
   * the result is 12; 0 when none is live.
   */
  public final int getLiveCcu() {
    if (userProfile != null && userProfile.liveInfo != null && userProfile.liveInfo.endPoint != null
        && userProfile.liveInfo.endPoint.subChannels != null) {
      for (SubChannel subChannel : userProfile.liveInfo.endPoint.subChannels) {
        if (subChannel.isLive) {
          return subChannel.ccu;
        }
      }
    }
    return 0;
  }

  public final String getNickName() {
    if (userProfile != null && userProfile.userInfo != null) {
      return userProfile.userInfo.nickName;
    }
    return null;
  }

}
