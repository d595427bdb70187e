/*
 * Event posted on the bus when a network response is handled. It carries the request id, a result
 * code and a data object. Every shorter constructor chains to the three-argument one with result
 * code 0, and a raw ByteString id is first wrapped in a PasswordModel.
 */
package com.zalsabex.bars.logic.event;

import com.veltenex.model.PasswordModel;
import com.veltenex.event.bus.BaseEvent;
import okio.ByteString;

public class NetworkEvent extends BaseEvent {

    public NetworkEvent(Object data) {
        // Made without a request id, so getRequestId returns null.
        this(null, 0, data);
    }

    public NetworkEvent(PasswordModel reqId) {
        this(reqId, 0, (Object) null);
    }

    public NetworkEvent(PasswordModel reqId, Object data) {
        this(reqId, 0, data);
    }

    public NetworkEvent(ByteString requestId) {
        this(requestId, null);
    }

    public NetworkEvent(ByteString requestId, Object data) {
        this(new PasswordModel(requestId), 0, data);
    }

    public PasswordModel mRequestId;
    /**
     * 0 means success (see isSuccess); processors pass the server's error value here for failures.
     */
    public int mResultCode;

    public NetworkEvent(PasswordModel reqId, int errorCode, Object data) {
        super(data);
        mRequestId = reqId;
        mResultCode = errorCode;
    }

    public boolean isSuccess() {
        return mResultCode == 0;
    }

    public PasswordModel getRequestId() {
        return mRequestId;
    }

    public int getErrorCode() {
        return mResultCode;
    }

}
