/*
 * Sends a RequestObjectInfo message whose only field is the protocol id of the caller-supplied
 * RequestId, under command 12 for both request and response.
 */
package com.zalsabex.bars.network;

import android.support.annotation.NonNull;

import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.veltenex.data.RequestId;
import com.squareup.wire.Message;

public class AckNotificationRequest extends TCPBarRequest {

    public AckNotificationRequest(RequestId id) {
        super(id);
    }

    @NonNull
    @Override
    protected Message getMessage() {
        // Reads the inherited mRequestId field directly instead of calling getId(), and sets no
        // other field.
        return new RequestObjectInfo.Builder()
                .requestid(mRequestId.getProtocolId())
                .build();
    }

    @Override
    protected int getRequestCommand() {
        return 12;
    }

    @Override
    protected int getResponseCommand() {
        return 12;
    }
}
