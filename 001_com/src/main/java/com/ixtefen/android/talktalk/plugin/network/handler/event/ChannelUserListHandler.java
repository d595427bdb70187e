/*
 * Handles command 4 by turning a decoded ChannelUserList into Participant objects and posting them
 * as one list in a ChannelUserListEvent.
 */
package com.ixtefen.android.talktalk.plugin.network.handler.event;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.veltenex.log.Logger;
import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.network.PacketRegistry;
import com.ixtefen.android.talktalk.plugin.network.handler.PacketHandler;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.protocol.ChannelUserInfo;
import com.ixtefen.android.talktalk.protocol.ChannelUserList;

public final class ChannelUserListHandler extends PacketHandler {

	@Override
	public final int commandId() {
		return 4;
	}

	@Override
	public final void handlePacket(byte[] data, int offset) throws IOException {
		ChannelUserList reply = PacketRegistry.wire.parseFrom(data, 0, offset, ChannelUserList.class);
		Logger.infoFormat("getUserList %s", reply);
		// Whenever decoding succeeds the event is posted; a null reply or a null or empty Users
		// field produces an empty list rather than no event.
		List<Participant> users = new ArrayList<Participant>();
		if (reply != null && reply.Users != null) {
			if (!reply.Users.isEmpty()) {
				Iterator<ChannelUserInfo> itr = reply.Users.iterator();

				while (true) {
					if (!itr.hasNext()) {
						break;
					}
					ChannelUserInfo userInfo = itr.next();
					// parseExtraData runs first. The list-level ChannelId and SubChannelId are
					// then assigned, so every participant carries the ids from the list header,
					// overriding anything set earlier.
					Participant participant = new Participant(userInfo, false);
					participant.parseExtraData();
					participant.channelId = reply.ChannelId;
					participant.subChannelId = reply.SubChannelId;
					// Each user is looked up in appService for reply.ChannelId, so a list of n
					// users makes n store lookups.
					participant.canChat = appService.isNotBlacklisted(reply.ChannelId, participant.userId);
					users.add(participant);
				}
			}
		}

		Event2 event2 = new Event2("ChannelUserListEvent");
		event2.put("PARAM_USERLIST", users);
		EventBus2.post(event2);
	}
}
