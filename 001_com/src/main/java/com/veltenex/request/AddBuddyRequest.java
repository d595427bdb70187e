/*
 * Sends an add-buddy command, 101, and reports whether the server's acknowledgement accepted it.
 * send builds the protobuf and blocks in BaseRequest.sendRequest. It waits until onAck matches
 * this request's id or the wait times out, and on a timeout it returns false because success
 * starts false.
 */
package com.veltenex.request;

import Auth.Buddy.C2S.FromType;
import Auth.Buddy.C2S.RequestAddBuddy$Builder;
import Auth.S2C.RequestAckInfo;

import com.veltenex.data.RequestId;

public final class AddBuddyRequest extends BaseRequest {

    private int userId;
    private String message;
    private int subType;
    private okio.ByteString info;
    private volatile boolean success;

    public AddBuddyRequest(int userId, String message, int type, okio.ByteString message2) {
        this.userId = userId;
        this.message = message;
        this.subType = type;
        this.info = message2;
        this.success = false;
    }

    public final boolean send() throws InterruptedException {
        RequestAddBuddy$Builder build = new RequestAddBuddy$Builder();
        build.Message(message);
        build.UserId(userId);
        // The type field is rewritten in place: -1 becomes 8 and 9 becomes 10. Values below 11
        // index FromType.values(), and 11 or more map to Others while SubType keeps the raw
        // number; for example, 9 gives FromType.values()[10] with SubType 10.
        if (subType == -1) {
            subType = 8;
        }
        if (subType == 9) {
            subType = 10;
        }
        if (subType < 11) {
            build.Type(FromType.values()[subType].getValue());
        } else {
            build.Type(FromType.Others.getValue());
        }
        build.SubType(this.subType);
        if (info != null) {
            build.Info(info);
        }
        build.RequestId(okio.ByteString.of(this.requestId.toByteArray()));
        this.sendRequest(101, build.build());
        return success;
    }

    @Override
    public final void onAck(RequestAckInfo ackInfo) {
        RequestId reqId = new RequestId(ackInfo.requestid.toByteArray());

        if (this.requestId.equals(reqId)) {
            // Only error code 118 is a failure, and a null error code counts as success.
            success = ackInfo.ErrorCode == null || ackInfo.ErrorCode.intValue() != 118;
        }
        // success is written before the base class counts down the latch, so send reads the final
        // value after it wakes.
        super.onAck(ackInfo);
    }
}
