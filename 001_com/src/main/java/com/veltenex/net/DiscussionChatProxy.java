package com.veltenex.net;

import RalriZo.IdInfo;
import RalriZo.RequestMessage;
import RalriZo.RequestMessage$Builder;

import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Fetches the bodies of discussion (group) messages whose ids the server announced: ids are
 * queued per discussion, asked for with command 55 (one RequestMessage per discussion), and each
 * request is kept under its request id until its answer is acknowledged.
 */
public final class DiscussionChatProxy {

	private static final int CMD_REQUEST_MESSAGE = 55;

	private static final DiscussionChatProxy instance = new DiscussionChatProxy();

	/** ids waiting to be asked for, by discussion id */
	private final Map<Long, List<IdInfo>> pendingIds = new LinkedHashMap<Long, List<IdInfo>>();

	/** requests sent and not yet answered */
	private final Map<RequestId, RequestMessage$Builder> requests = new HashMap<RequestId, RequestMessage$Builder>();

	private DiscussionChatProxy() {
	}

	public static DiscussionChatProxy getInstance() {
		return instance;
	}

	public final void addPendingMessageIds(long discussionId, List<IdInfo> ids) {
		if (ids == null || ids.isEmpty()) {
			return;
		}
		synchronized (pendingIds) {
			List<IdInfo> list = pendingIds.get(discussionId);
			if (list == null) {
				list = new ArrayList<IdInfo>();
				pendingIds.put(discussionId, list);
			}
			list.addAll(ids);
		}
	}

	/**
	 * Sends one request per discussion for every id queued so far.
	 */
	public static void requestPendingMessages() {
		instance.sendPending();
	}

	private void sendPending() {
		Map<Long, List<IdInfo>> toSend;
		synchronized (pendingIds) {
			toSend = new LinkedHashMap<Long, List<IdInfo>>(pendingIds);
			pendingIds.clear();
		}
		for (Map.Entry<Long, List<IdInfo>> entry : toSend.entrySet()) {
			RequestId requestId = new RequestId();
			RequestMessage$Builder builder = new RequestMessage$Builder();
			builder.request_id(requestId.getProtocolId());
			builder.ids(entry.getValue());
			synchronized (requests) {
				requests.put(requestId, builder);
			}
			Logger.debug("request discussion %d messages %d", entry.getKey(), entry.getValue().size());
			TcpClient.getInstance().sendCommandWithCallback(CMD_REQUEST_MESSAGE, builder.build(),
					new Request(CMD_REQUEST_MESSAGE), requestId.asString());
		}
	}

	/**
	 * The request sent under this id, or null when it is not a discussion request.
	 */
	public final RequestMessage$Builder checkMessage(RequestId requestId) {
		synchronized (requests) {
			return requests.get(requestId);
		}
	}

	/**
	 * The answer to this request was handled: forget it.
	 */
	public final void ackMessage(RequestId requestId) {
		synchronized (requests) {
			requests.remove(requestId);
		}
	}

	/**
	 * The server has sent all offline messages: ask for the bodies still queued.
	 */
	public final void onOfflineMessageEnd() {
		sendPending();
	}
}
