/*
 * Holds the "endp" sub-channel list that describes a user's live state; toString prints endPoint
 * under the label UserBLiveInfo.
 */
package com.ixtefen.android.talktalk.plugin.network;

import com.google.gson.annotations.SerializedName;

public final class UserLiveInfo {
  @SerializedName("endp") public SubChannelList endPoint;

  @Override public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("UserBLiveInfo{")
        .append("endPoint=")
        .append(endPoint)
        .append('}');
    return sb.toString();
  }
}
