/*
 * Gson view of one user's basic info: IDs, names, a follow flag, avatar and icon strings, nested
 * live info, spending level and experience values, and an extra info string. getIconUrl builds the
 * URL from icon and uid on every call, with nothing cached.
 */
package com.ixtefen.android.talktalk.plugin.network;

import com.ixtefen.android.talktalk.plugin.util.AvatarUrlBuilder;
import com.google.gson.annotations.SerializedName;

public final class UserInfo3 {
  /**
   * Integer rather than int, so a missing uid stays null and is passed that way to
   * AvatarUrlBuilder.
   */
  @SerializedName("uid") public Integer uid;
  @SerializedName("name") public String name;
  @SerializedName("nickname") public String nickName;
  @SerializedName("followed") public boolean followed;
  @SerializedName("avatar") public String avatar;
  @SerializedName("icon") public String icon;
  /**
   * UserProfile.isLive and getLiveCcu fall back to this when the profile's own liveInfo has no
   * live sub-channel.
   */
  @SerializedName("linfo") public UserLiveInfo liveInfo;
  @SerializedName("spend_level") public int spendLevel;
  @SerializedName("spend_exp") public int spendExp;
  @SerializedName("next_spend_exp") public int nextSpendExp;
  @SerializedName("extra_info") public String extraInfo;
  @SerializedName("buid") public int zalsabexId;

  public final String getIconUrl() {
    return AvatarUrlBuilder.build(icon, uid);
  }

  /**
   * Some labels differ from the field names, such as spenderLevel for spendLevel and userBLiveInfo
   * for liveInfo.
   */
  @Override public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("UserInfo{").append("uid=")
        .append(uid)
        .append(", name='")
        .append(name)
        .append('\'')
        .append(", nickName='")
        .append(nickName)
        .append('\'')
        .append(", followed=")
        .append(followed)
        .append(", avatar='")
        .append(avatar)
        .append('\'')
        .append(", icon='")
        .append(icon)
        .append('\'')
        .append(", userBLiveInfo=")
        .append(liveInfo)
        .append(", spenderLevel=")
        .append(spendLevel)
        .append(", spendExp=")
        .append(spendExp)
        .append(", nextSpendExp=")
        .append(nextSpendExp)
        .append(", extraInfo='")
        .append(extraInfo)
        .append('\'')
        .append(", zalsabexId=")
        .append(zalsabexId)
        .append('}');
    return sb.toString();
  }
}
