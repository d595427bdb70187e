package com.veltenex.notify.bus.result;

import com.veltenex.data.RequestId;
import com.veltenex.notify.bus.BusEvent;

import okio.ByteString;

/** The outcome of a request sent to the server: its request id and result code (0 success, -1 timed out). */
public class CommandResult extends BusEvent {

	public static final int SUCCESS = 0;
	public static final int TIMEOUT = -1;

	public RequestId mRequestId;
	public int mResultCode;

	public CommandResult(RequestId requestId, int resultCode) {
		this.mRequestId = requestId;
		this.mResultCode = resultCode;
	}

	public CommandResult(long requestId, int resultCode) {
		this(new RequestId(requestId), resultCode);
	}

	public CommandResult(String requestId, int resultCode) {
		this(new RequestId(requestId), resultCode);
	}

	public CommandResult(ByteString requestId, int resultCode) {
		this(new RequestId(requestId), resultCode);
	}

	public boolean isSuccess() {
		return mResultCode == SUCCESS;
	}

	public boolean isTimeOut() {
		return mResultCode == TIMEOUT;
	}

	@Override
	public String toString() {
		return "CommandResult{" + "what='" + what + '\'' + ", requestId=" + mRequestId + ", result=" + mResultCode + '}';
	}
}
