/*
 * Handles command 199 by posting UserInfoUpdateEvent for push types 1 and 2; for type 2 it also
 * decodes badge and bubble data from the user's extra bytes.
 */
package com.ixtefen.android.talktalk.plugin.network.handler.event;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.plugin.network.PacketRegistry;
import com.ixtefen.android.talktalk.plugin.network.handler.PacketHandler;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.protocol.BadgeInfo;
import com.ixtefen.android.talktalk.protocol.BubbleInfo;
import com.ixtefen.android.talktalk.protocol.ChannelPushUserInfo;
import com.ixtefen.android.talktalk.protocol.UserExtraInfo;

import java.io.IOException;
import java.util.List;

public final class UserInfoHandler extends PacketHandler {

    @Override
    public int commandId() {
        return 199;
    }

    @Override
    public void handlePacket(byte[] data, int offset) throws IOException {
        ChannelPushUserInfo reply = PacketRegistry.wire.parseFrom(data, 0, offset, ChannelPushUserInfo.class);
        // Type 1 posts the reply alone, with no badgeInfo or bubbleInfo keys.
        if (reply.Type == 1) {
            Event2 event = new Event2("UserInfoUpdateEvent");
            event.put("data", reply);
            EventBus2.post(event);
        } else if (reply.Type == 2) {
            // Type 2 needs UserInfo with ExtraData. If either is missing, or the type is anything
            // other than 1 or 2, nothing is posted.
            if (reply.UserInfo != null && reply.UserInfo.ExtraData != null) {
                // The whole ExtraData array is decoded as a UserExtraInfo. Both types use the same
                // event name, so subscribers tell them apart by the badgeInfo and bubbleInfo keys,
                // whose values may themselves be null.
                UserExtraInfo extraReply = PacketRegistry.wire.parseFrom(reply.UserInfo.ExtraData.toByteArray(), UserExtraInfo.class);
                List<BadgeInfo> badges = extraReply.badges;
                BubbleInfo bubble = extraReply.bubble;

                Event2 event2 = new Event2("UserInfoUpdateEvent");
                event2.put("data", reply);
                event2.put("badgeInfo", badges);
                event2.put("bubbleInfo", bubble);
                EventBus2.post(event2);
            }
        }
    }
}
