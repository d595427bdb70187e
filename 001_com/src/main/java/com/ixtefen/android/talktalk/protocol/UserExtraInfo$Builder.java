/*
 * Builder for UserExtraInfo holding two lists and one BubbleInfo; build() passes them to the
 * message constructor, which stores immutable copies of the lists.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class UserExtraInfo$Builder extends Message.Builder<UserExtraInfo>
{

    public List<BadgeInfo> badges;
    public BubbleInfo bubble;
    public List<BubbleInfo> all_bubbles;

    public UserExtraInfo$Builder()
    {
    }

    public UserExtraInfo$Builder(UserExtraInfo info)
    {
        super(info);
        if(info != null)
        {
            // Copies each list into a fresh ArrayList so the builder gets its own lists to edit;
            // null stays null.
            badges = info.badges == null ? null : new ArrayList<>(info.badges);
            bubble = info.bubble;
            all_bubbles = info.all_bubbles == null ? null : new ArrayList<>(info.all_bubbles);
        }
    }

    public final UserExtraInfo$Builder badges(List<BadgeInfo> list)
    {
        // checkForNulls rejects a list containing a null element before it is stored.
        badges = checkForNulls(list);
        return  this;
    }

    public final UserExtraInfo$Builder bubble(BubbleInfo bubbleinfo)
    {
        bubble = bubbleinfo;
        return  this;
    }

    public final UserExtraInfo$Builder all_bubbles(List<BubbleInfo> list)
    {
        all_bubbles = checkForNulls(list);
        return  this;
    }

    @Override
    public final UserExtraInfo build()
    {
        // No field of UserExtraInfo is REQUIRED, so nothing is checked before building.
        return new UserExtraInfo(this);
    }
}
