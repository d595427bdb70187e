package com.veltenex.event.bus.data;

import com.veltenex.event.bus.BaseEvent;

import okio.ByteString;

/**
 * The result of a request, posted on the EventBus when its reply comes: the request id the reply
 * echoes, the reply's error code (0 is success) and, where given, a payload in data.
 */
public class RequestResultEvent extends BaseEvent {

	public final ByteString requestId;
	public final int errorCode;

	public RequestResultEvent(ByteString requestId, int errorCode) {
		this(requestId, errorCode, null);
	}

	public RequestResultEvent(ByteString requestId, int errorCode, Object data) {
		super(data);
		this.requestId = requestId;
		this.errorCode = errorCode;
	}
}
