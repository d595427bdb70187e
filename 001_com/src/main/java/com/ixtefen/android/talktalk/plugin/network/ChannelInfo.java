package com.ixtefen.android.talktalk.plugin.network;

import android.text.TextUtils;

import com.ixtefen.android.talktalk.plugin.util.AvatarUrlBuilder;
import com.ixtefen.android.talktalk.plugin.util.BitmapBlur;
import com.google.gson.annotations.SerializedName;

/**
 * Boxed ids are null when their keys are absent.
 */
public final class ChannelInfo {
  @SerializedName("cid") public Integer channelId;
  @SerializedName("scid") public Integer subChannelId;
  @SerializedName("uid") public Integer uid;
  @SerializedName("name") public String name;
  @SerializedName("title") public String title;
  @SerializedName("cover") public Long cover;
  @SerializedName("coverurl") public String coverUrl;
  @SerializedName("ccu") public Integer ccu;
  @SerializedName("icon") public String icon;
  @SerializedName("trid") public String trackId;

  private String cachedIcon;
  /**
   * When trackId and coverUrl are both set, the blurred coverUrl wins. Without a cover id, channel id
   * or sub-channel id the result is "". Otherwise the id packs channelId into the high 32 bits and
   * cover into the low bits. For example, channelId 3 and cover 7 give 0x300000007.
   */
  public final String getCoverUrl() {
    if(!TextUtils.isEmpty(trackId) && !TextUtils.isEmpty(coverUrl)) {
      return BitmapBlur.toThumbnailKey(coverUrl);
    } else if(cover == null || channelId == null || subChannelId == null) {
      return "";
    } else {
      return new com.ixtefen.android.talktalk.plugin.data.AvatarUrlBuilder(5,
          ((long) this.channelId << 32) | this.cover, this.subChannelId).buildUrl();
    }
  }

  /**
   * cachedIcon is only read here, so the URL comes from icon and uid.
   */
  public final String getIconUrl() {
    return cachedIcon != null ? cachedIcon : AvatarUrlBuilder.build(icon, uid);
  }

}
