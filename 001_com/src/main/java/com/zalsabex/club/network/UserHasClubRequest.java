/*
 * Builds the ".USERHASCLUB" TCP packet: it takes the request id from getId and the stored user id
 * list, builds the message, and wraps the serialized bytes in a NetworkPacket with codes 162 and
 * 30.
 */
package com.zalsabex.club.network;

import bee.club.cmd.UserHasClub$Builder;

import com.veltenex.network.NetworkPacket;

import java.util.List;

public class UserHasClubRequest extends TCPNetworkRequest {

	/**
	 * The list is kept by reference, so changes the caller makes before getNetworkPacket runs are
	 * sent.
	 */
	private final List<Integer> mUserIds;

	public UserHasClubRequest(List<Integer> userIds) {
		super(".USERHASCLUB");
		mUserIds = userIds;
	}

	@Override
	protected NetworkPacket getNetworkPacket() {
		final UserHasClub$Builder builder = new UserHasClub$Builder();
		builder.RequestId(this.getId().getValue());
		builder.UserIds(mUserIds);
		return new NetworkPacket(162, 30, builder.build().toByteArray());
	}
}
