/*
 * Package-private Gson entry for one sub-channel: its ID, ccu, live flag, title, singer name and
 * three external group, room and data strings. UserProfile and LiveShowUserProfile scan lists of
 * these for the first entry with isLive set and read its ccu.
 */
package com.ixtefen.android.talktalk.plugin.network;

import com.google.gson.annotations.SerializedName;

final class SubChannel {
  @SerializedName("subchannel_id") public int subChannelId;
  @SerializedName("ccu") public int ccu;
  @SerializedName("is_live") public boolean isLive;
  @SerializedName("title") public String title;
  @SerializedName("tencent_group_id") public String tencentGroupId;
  @SerializedName("tencent_room_id") public String tencentRoomId;
  @SerializedName("singer_name") public String singerName;
  @SerializedName("tencent_data") public String tencentData;

  /**
   * String fields go inside single quotes while numbers and the flag stay bare, so a null title
   * prints as 'null'.
   */
  @Override public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("SubChannel{")
        .append("subChannelId=")
        .append(subChannelId)
        .append(", ccu=")
        .append(ccu)
        .append(", isLive=")
        .append(isLive)
        .append(", title='")
        .append(title)
        .append('\'')
        .append(", tencentGroupId='")
        .append(tencentGroupId)
        .append('\'')
        .append(", tencentRoomId='")
        .append(tencentRoomId)
        .append('\'')
        .append(", singerName='")
        .append(singerName)
        .append('\'')
        .append(", tencentData='")
        .append(tencentData)
        .append('\'')
        .append('}');
    return sb.toString();
  }
}
