/*
 * Holds one sub channel's display data, copied from a SubChannelInfo record when the object is
 * built. When the record has no avatar URL but does have an avatar number, the constructor builds
 * the URL through AvatarUrlBuilder. compareTo puts live channels first and orders live ones by
 * ccu, highest first.
 */
package com.ixtefen.android.talktalk.plugin.data;

import android.text.TextUtils;

import com.ixtefen.android.talktalk.plugin.util.BitmapBlur;
import com.ixtefen.android.talktalk.protocol.ChannelEndPointInfo;

/**
 * Holds the information of one sub channel.
 */
public final class SubChannel implements Comparable {
    private int index;

    private String avatarUrl;
    private String title;
    private String singerName;
    private int singerId;

    private boolean isSelected;
    private int ccu;
    private boolean isLive;

    private int subChannelId;
    private String customUrl;
    private String tencentGroupId;
    private String tencentRoomId;
    private HostAddress channel;
    private String tencentData;

    public int compareTo(final Object o) {
        final SubChannel rhs = (SubChannel) o;
        // Two offline channels compare equal, and a live one sorts before an offline one. For two
        // live ones, ccu 50 against ccu 20 gives 20 - 50 = -30, so 50 comes first.
        return !isLive && !rhs.isLive ? 0 : (!isLive && rhs.isLive ? 1 : (isLive && !rhs.isLive ? -1 : (rhs.ccu - ccu)));
    }

    public SubChannel(final int index, final ChannelEndPointInfo.SubChannelInfo subChannel, final HostAddress channel) {
        this.index = index;
        subChannelId = subChannel.SubChannelId;

        tencentGroupId = subChannel.TencentGroupId;
        tencentRoomId = subChannel.TencentRoomId;

        this.channel = channel;

        avatarUrl = subChannel.avatarUrl;
        if (TextUtils.isEmpty(avatarUrl) && subChannel.avatar != null) {
            // Packs index into the upper 32 bits and the avatar number into the lower 32 bits.
            // Index 2 and avatar 7 give .../2/<subChannelId>.7.jpg through type 5, and an avatar
            // of 0 yields null.
            long key = (long) this.index << 32 | (subChannel.avatar & 0xFFFFFFFFL);
            avatarUrl = new AvatarUrlBuilder(5, key, subChannel.SubChannelId).buildUrl();
        }
        title = subChannel.title;
        if (subChannel.singer != null) {
            singerId = subChannel.singer;
        }
        singerName = subChannel.SingerName;
        ccu = subChannel.CCU;
        isLive = subChannel.IsLive;
        isSelected = false;
        tencentData = subChannel.TencentData;
    }

    public final String getAvatarUrl() {
        // When both the group id and the room id are set, a non-null URL goes through
        // BitmapBlur.toThumbnailKey; otherwise the stored URL is returned as it is.
        return (!TextUtils.isEmpty(tencentRoomId) && !TextUtils.isEmpty(tencentGroupId)) && avatarUrl != null ? BitmapBlur.toThumbnailKey(avatarUrl) : avatarUrl;
    }

    public final String getDisplayAvatar() {
        // A non-empty customUrl takes precedence over avatarUrl.
        return TextUtils.isEmpty(customUrl) ? avatarUrl : customUrl;
    }

    public final String getSingerName() {
        return singerName;
    }

    public final int getSingerId() {
        return singerId;
    }

}
