package com.veltenex.event.bus.model;

import com.veltenex.event.bus.BaseEvent;

import okio.ByteString;

/**
 * A reply to a request, posted on the EventBus: the request id the reply echoes, the reply's
 * error code (0 is success) and, where given, what the reply carries in data.
 */
public class RequestEvent extends BaseEvent {

	public final ByteString requestId;
	public final int errorCode;

	public RequestEvent(ByteString requestId, int errorCode) {
		this(requestId, errorCode, null);
	}

	public RequestEvent(ByteString requestId, int errorCode, Object data) {
		super(data);
		this.requestId = requestId;
		this.errorCode = errorCode;
	}
}
