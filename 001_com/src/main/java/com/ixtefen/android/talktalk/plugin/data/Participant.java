/*
 * Represents one user in a channel, built either from a ChannelUserInfo record or from plain
 * values, and passed between Android components as a Parcelable. The record's raw extra bytes are
 * kept and decoded only when parseExtraData runs, which fills the badge list and bubble that
 * getBadge and findBadge search by singer id. Equality and hash code depend on userId alone, so
 * two entries for the same user match in sets and maps.
 */
package com.ixtefen.android.talktalk.plugin.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.plugin.network.PacketRegistry;
import com.ixtefen.android.talktalk.plugin.util.AvatarUrlBuilder;
import com.ixtefen.android.talktalk.protocol.BadgeInfo;
import com.ixtefen.android.talktalk.protocol.BubbleInfo;
import com.ixtefen.android.talktalk.protocol.ChannelUserInfo;
import com.ixtefen.android.talktalk.protocol.UserExtraInfo;
import okio.ByteString;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Participant implements Parcelable {

    /**
     * Instance constant: an account counts as a guest only when both the name and the nickname
     * equal this string.
     */
    public final String DEFAULT_NAME = "Guest";

    public final String displayName;

    public final String name;

    public boolean isVip;

    public String avatarUrl = null;

    public final String badgeUrl;

    /**
     * Android looks up this field to unparcel; ParticipantCreator calls the Parcel constructor.
     */
    public static final Creator<Participant> CREATOR = new ParticipantCreator();
    public boolean isGuestAccount;
    public int userType;
    public boolean avatarHidden;
    public boolean crossChannelPrivilege;
    public int userId;
    public boolean canChat;
    public int subChannelId;
    public int channelId;
    /**
     * Empty until parseExtraData runs, then replaced wholesale on each successful parse.
     */
    List<BadgeInfo> badges = new ArrayList<>();

    /** The badge this user holds for the given singer, or null. */
    public final BadgeInfo getBadge(int singerId) {
        for (BadgeInfo badge : badges) {
            if (badge.singer != null && badge.singer.intValue() == singerId) {
                return badge;
            }
        }
        return null;
    }
    public BubbleInfo bubble;
    /**
     * Not written to the Parcel, so a copy rebuilt from a Parcel has none, and parseExtraData does
     * nothing on it.
     */
    private ByteString extraData;
    public int spendLevel;

    public Participant(final ChannelUserInfo userInfo, final boolean isVip) {
        extraData = userInfo.ExtraData;
        // The null checks come first because equals is then called on the record's name strings.
        isGuestAccount = userInfo.Name != null && userInfo.NickName != null && userInfo.Name.equals(DEFAULT_NAME) && userInfo.NickName.equals(DEFAULT_NAME);
        userId = userInfo.UserId;
        // The nickname is used unless it is null or empty, in which case the account name is
        // shown.
        displayName = TextUtils.isEmpty(userInfo.NickName) ? userInfo.Name : userInfo.NickName;
        name = userInfo.Name;
        this.isVip = isVip;
        spendLevel = userInfo.SpendLevel;

        avatarUrl = AvatarUrlBuilder.build(userInfo.IconUrl, userInfo.UserId);

        // Both branches assign badgeUrl because it is final; a null or zero badge id leaves it
        // null.
        if (userInfo.Badge != null && userInfo.Badge != 0) {
            badgeUrl = "http://cdn.chatapp.example/chat/Badge/icons/" + userInfo.Badge + ".jpg";
        } else {
            badgeUrl = null;
        }
        userType = userInfo.UserType;
    }

    /**
     * In this form name and badgeUrl are null, and there is no extra data, so badges stay empty
     * and spendLevel is 0.
     */
    public Participant(final String name, final int userId, final String avatarUrl, final boolean isVip) {
        this.displayName = name;
        this.userId = userId;
        this.avatarUrl = avatarUrl;
        this.isVip = isVip;
        this.isGuestAccount = false;
        this.name = null;
        this.badgeUrl = null;
        spendLevel = 0;
    }

    /**
     * Reads the fields in the exact order that writeToParcel writes them, so any change must be
     * made in both. Fields not read here, such as spendLevel, badges and bubble, come back at
     * their defaults.
     */
    protected Participant(final Parcel in) {
        displayName = in.readString();
        name = in.readString();
        isVip = in.readByte() != 0;
        avatarUrl = in.readString();
        badgeUrl = in.readString();
        isGuestAccount = in.readByte() != 0;
        userType = in.readInt();
        userId = in.readInt();
        canChat = in.readByte() != 0;
        subChannelId = in.readInt();
        channelId = in.readInt();
    }

    /**
     * Only userId counts, so objects with different names but the same id are equal; hashCode
     * returns that id to stay consistent with this.
     */
    @Override
    public boolean equals(final Object obj) {
        return obj instanceof Participant && ((Participant) obj).userId == userId;
    }

    @Override
    public int hashCode() {
        return userId;
    }

    @Override
    public String toString() {
        return "Participant{" +
                "GUEST='" + DEFAULT_NAME + '\'' +
                ", displayName='" + displayName + '\'' +
                ", isVIP=" + isVip +
                ", avatarURL='" + avatarUrl + '\'' +
                ", badgeURL='" + badgeUrl + '\'' +
                ", isGuestAccount=" + isGuestAccount +
                ", userType=" + userType +
                ", userId=" + userId +
                ", canChat=" + canChat +
                ", subChannelId=" + subChannelId +
                ", channelId=" + channelId +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(displayName);
        dest.writeString(name);
        dest.writeByte((byte) (isVip ? 1 : 0));
        dest.writeString(avatarUrl);
        dest.writeString(badgeUrl);
        dest.writeByte((byte) (isGuestAccount ? 1 : 0));
        dest.writeInt(userType);
        dest.writeInt(userId);
        dest.writeByte((byte) (canChat ? 1 : 0));
        dest.writeInt(subChannelId);
        dest.writeInt(channelId);
    }

    /**
     * Null or empty extra data is skipped, leaving badges and bubble as they were. A parse failure
     * is logged and also leaves them unchanged.
     */
    public final void parseExtraData() {
        if (extraData != null && extraData.size() > 0) {
            try {
                // Decodes the bytes as a UserExtraInfo using the shared decoder held by
                // PacketRegistry.
                final UserExtraInfo userExt = PacketRegistry.wire.parseFrom(extraData.toByteArray(), UserExtraInfo.class);
                if (userExt != null) {
                    // Clearing first stops a repeated parse from duplicating badges.
                    badges.clear();
                    badges.addAll(userExt.badges);
                    bubble = userExt.bubble;
                }
            } catch (IOException e) {
                Logger.log(e);
            }
        }
    }

    /**
     * Returns the first badge whose singer equals the argument, after an extra guard for an empty
     * list; it returns null when none matches.
     */
    public final BadgeInfo findBadge(int singer) {
        if (badges != null && !badges.isEmpty()) {
            for (BadgeInfo bi : badges) {
                if (bi.singer != null && bi.singer == singer) {
                    return bi;
                }
            }
        }
        return null;
    }

}
