/*
 * Gson view of a full user profile: nested user info, follow counts and flag, its own live info,
 * an ID string and a location signature. isLive and getLiveCcu check the profile's liveInfo first,
 * then the nested userInfo.liveInfo, and each stops at the first sub-channel whose isLive is set.
 */
package com.ixtefen.android.talktalk.plugin.network;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public final class UserProfile {
  @SerializedName("uinfo") public UserInfo3 userInfo;
  @SerializedName("following_num") public int followingNum;
  @SerializedName("followed_num") public int followerNum;
  @SerializedName("followed") public boolean followed;
  @SerializedName("linfo") public UserLiveInfo liveInfo;
  @SerializedName("djid") public String djId;
  @SerializedName("location_sig") public LocationSig locationSig;

  /**
   * Prints only user info, counts and the follow flag; liveInfo, djId and locationSig are left
   * out.
   */
  @Override public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("UserProfile{")
        .append("userInfo=")
        .append(userInfo)
        .append(", followingNum=")
        .append(followingNum)
        .append(", followerNum=")
        .append(followerNum)
        .append(", followed=")
        .append(followed)
        .append('}');
    return sb.toString();
  }

  public final boolean isLive() {
    // Without a djId the user never counts as live, whatever the sub-channels say; getLiveCcu does
    // not consult djId.
    if(TextUtils.isEmpty(djId)) return false;
    if (liveInfo != null && liveInfo.endPoint != null && liveInfo.endPoint.subChannels != null) {
      for (SubChannel subChannel : liveInfo.endPoint.subChannels) {
        if (subChannel.isLive) {
          return true;
        }
      }
    }
    // Second source, reached only when the profile's own live info gave no live entry.
    if (userInfo != null && userInfo.liveInfo != null && userInfo.liveInfo.endPoint != null
      && userInfo.liveInfo.endPoint.subChannels != null) {
      for (SubChannel subChannel : userInfo.liveInfo.endPoint.subChannels) {
        if (subChannel.isLive) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Example: if liveInfo has no live entry but userInfo.liveInfo has a live one with ccu 40, the
   * result is 40; with no live entry anywhere, 0.
   */
  public final int getLiveCcu() {
    if (liveInfo != null && liveInfo.endPoint != null && liveInfo.endPoint.subChannels != null) {
      for (SubChannel subChannel : liveInfo.endPoint.subChannels) {
        if (subChannel.isLive) {
          return subChannel.ccu;
        }
      }
    }
    if (userInfo != null && userInfo.liveInfo != null && userInfo.liveInfo.endPoint != null
      && userInfo.liveInfo.endPoint.subChannels != null) {
      for (SubChannel subChannel : userInfo.liveInfo.endPoint.subChannels) {
        if (subChannel.isLive) {
          return subChannel.ccu;
        }
      }
    }
    return 0;
  }

}
