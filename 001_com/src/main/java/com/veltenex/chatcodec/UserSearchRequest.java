package com.veltenex.chatcodec;

import java.util.ArrayList;
import java.util.List;

/**
 * Payload of "user_info_arrive": the request an answer belongs to and the users it brought.
 */
public final class UserSearchRequest {

	private int requestId;

	private final List<Integer> userIds = new ArrayList<Integer>();

	public UserSearchRequest() {
	}

	public UserSearchRequest(int requestId) {
		this.requestId = requestId;
	}

	public final int getRequestId() {
		return requestId;
	}

	/** the users the answer brought */
	public final List<Integer> getUserIds() {
		return userIds;
	}

	public final void addUserId(int userId) {
		userIds.add(userId);
	}

	/** the request was for this one user */
	public final void setUserId(int userId) {
		userIds.clear();
		userIds.add(userId);
	}
}
