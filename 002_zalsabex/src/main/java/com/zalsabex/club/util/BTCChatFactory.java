/*
 * Plugs club chat into ChatItemFactory: each new item wraps a fresh DBClubChatInfo, and both
 * getProtoBytes overloads hand the payload back unchanged, ignoring the opcode and x.
 */
package com.zalsabex.club.util;

import com.zalsabex.club.data.BTClubChatItem;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.veltenex.chat.ChatItem;
import com.veltenex.chat.ChatItemFactory;

public class BTCChatFactory extends ChatItemFactory {

	@Override
	public ChatItem createNewChatItem() {
		return new BTClubChatItem(new DBClubChatInfo());
	}

	@Override
	public byte[] getProtoBytes(byte[] data, String msgOpCode, String x) {
		return data;
	}

	@Override
	public byte[] getProtoBytes(byte[] data, String msgOpCode) {
		return data;
	}
}
