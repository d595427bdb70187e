/*
 * Immutable protobuf message with two repeated message fields, BadgeInfo under tag 1 and
 * BubbleInfo under tag 3, plus one optional BubbleInfo under tag 2. The constructor passes both
 * lists through immutableCopyOf, so later changes to a caller's list do not reach the message.
 * equals and hashCode cover all three fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class UserExtraInfo extends Message
{
    private static final long serialVersionUID = 0L;
    /**
     * Empty lists to use when a repeated field is absent; nothing here assigns them to the fields.
     */
    public static final List<BadgeInfo> DEFAULT_BADGES = Collections.emptyList();
    public static final List<BubbleInfo> DEFAULT_ALL_BUBBLES = Collections.emptyList();
    @ProtoField(label = Message.Label.REPEATED, messageType = com.ixtefen.android.talktalk.protocol.BadgeInfo.class, tag = 1)
    public final List<BadgeInfo> badges;
    @ProtoField(tag = 2)
    public final BubbleInfo bubble;
    @ProtoField(label = Message.Label.REPEATED, messageType = com.ixtefen.android.talktalk.protocol.BubbleInfo.class, tag = 3)
    public final List<BubbleInfo> all_bubbles;

    UserExtraInfo(UserExtraInfo$Builder builder)
    {
        this(builder.badges, builder.bubble, builder.all_bubbles);
        setBuilder(builder);
    }

    public UserExtraInfo(List<BadgeInfo> badgeList, BubbleInfo bubbleinfo, List<BubbleInfo> bubbleList)
    {
        badges = immutableCopyOf(badgeList);
        bubble = bubbleinfo;
        all_bubbles = immutableCopyOf(bubbleList);
    }

    @Override
    public final boolean equals(Object obj)
    {
        boolean flag;
        if(obj != this)
        {
            if(!(obj instanceof UserExtraInfo))
            {
                flag = false;
            } else
            {
                UserExtraInfo other = (UserExtraInfo)obj;
                if(equals(badges, other.badges) && equals(bubble, other.bubble) && equals(all_bubbles, other.all_bubbles))
                    flag = true;
                else
                    flag = false;
            }
        } else
        {
            flag = true;
        }
        return flag;
    }

    @Override
    public final int hashCode()
    {
        int result = hashCode;
        if(result == 0)
        {
            int fieldHash;
            // A null list contributes 1 rather than 0; an empty List also hashes to 1, so null and
            // empty give the same contribution. With all three fields null or empty: 1*37 = 37,
            // then 37*37 = 1369, then 1369 + 1 = 1370.
            if(badges != null)
                fieldHash = badges.hashCode();
            else
                fieldHash = 1;
            result = fieldHash * 37;
            if(bubble != null)
                fieldHash = bubble.hashCode();
            else
                fieldHash = 0;
            result = (result + fieldHash) * 37;
            // Preset to 1 so a null all_bubbles is treated the same way as a null badges.
            fieldHash = 1;
            if(all_bubbles != null)
                fieldHash = all_bubbles.hashCode();
            result = result + fieldHash;
            hashCode = result;
        }
        return result;
    }
}
