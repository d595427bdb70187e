package com.zalsabex.bars.event;

import com.veltenex.data.RequestId;
import com.veltenex.notify.bus.result.CommandResult;

import okio.ByteString;

/**
 * The answer to one bar request: its request id, the server's error code (0 on success) and
 * what came back, in data.
 */
public class NetworkEvent extends CommandResult {

    private final int mErrorCode;

    public NetworkEvent(RequestId requestId) {
        this(requestId, 0, null);
    }

    public NetworkEvent(RequestId requestId, Object data) {
        this(requestId, 0, data);
    }

    public NetworkEvent(ByteString requestId) {
        this(new RequestId(requestId), 0, null);
    }

    public NetworkEvent(ByteString requestId, int errorCode, Object data) {
        this(new RequestId(requestId), errorCode, data);
    }

    public NetworkEvent(RequestId requestId, int errorCode, Object data) {
        super(requestId, errorCode);
        mErrorCode = errorCode;
        this.data = data;
    }

    public RequestId getRequestId() {
        return mRequestId;
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
