package com.zalsabex.processor.discussion;

import com.sellevel.discussion.S2C.DiscussionMemberInfo;
import com.sellevel.discussion.S2C.NewDiscussionArrival;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.discussion.DiscussionManager;
import com.veltenex.log.Logger;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.protocol.SubCommandProcessor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A discussion the user is now a member of (created by the user or by another member who
 * invited the user): it joins the discussions kept, so that its messages are taken in, and
 * "discussion_new" tells the screens (the new-chat screen opens the chat of one it asked for).
 * Sub-command 1 is this project's choice.
 */
public final class NewDiscussionProcessor implements SubCommandProcessor {

    @Override
    public int getCommand() {
        return 1;
    }

    @Override
    public void process(byte[] buffer, int offset, int length) {
        try {
            NewDiscussionArrival arrival = MediaProtocol.wire.parseFrom(buffer, offset, length, NewDiscussionArrival.class);
            if (arrival.DiscussionId != null) {
                DiscussionManager.getInstance().addDiscussion(arrival.DiscussionId);
                if (arrival.MemberInfo != null && arrival.MemberInfo.Member != null) {
                    List<Integer> userIds = new ArrayList<Integer>();
                    for (DiscussionMemberInfo member : arrival.MemberInfo.Member) {
                        userIds.add(member.UserId);
                    }
                    DiscussionManager.getInstance().setMembers(arrival.DiscussionId, userIds);
                }
                EventBus2.getNetworkBus().postEvent("discussion_new", new BusEvent(arrival));
            }
        } catch (IOException e) {
            Logger.logException(e);
        }
    }
}
