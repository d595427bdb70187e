package com.zalsabex.buzz.manager;

import com.veltenex.data.RequestId;

/**
 * The result of a buzz operation (a circle created, updated, removed or left): the request it
 * answers and the server's error code, 0 for success.
 */
public class BBBuzzOperationInfo {

    private final RequestId requestId;
    private final int errorCode;

    public BBBuzzOperationInfo(RequestId requestId, int errorCode) {
        this.requestId = requestId;
        this.errorCode = errorCode;
    }

    public RequestId getRequestId() {
        return requestId;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
