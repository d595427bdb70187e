/*
 * Handles command 10, the server's acknowledgement of a client request. The decoded RequestAckInfo
 * is published to BaseRequest.ackLiveData, logged, and its request id key passed to reportError.
 * Error code 0x60 posts a RequestAckTask with the whole ack and an event_acked result of 0x60. A
 * missing or other code posts a RequestIdTask and event_acked with 0. A timeout posts event_acked
 * with -1.
 */
package com.zalsabex.chat.processor2;

import Auth.S2C.RequestAckInfo;

import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.data.RequestId;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.log.Logger;
import com.veltenex.request.BaseRequest;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.result.CommandResult;
import com.veltenex.protocol.ResponseHandler;

public final class RequestAckProcessor extends ResponseHandler {
    @Override
    public final int getCommand() {
        return 10;
    }

    @Override
    public final int getErrorCommand() {
        return 10;
    }

    @Override
    protected final void handleResponse(byte[] bytes, int i) throws Exception {
        RequestAckInfo ackinfo = MediaProtocol.wire.parseFrom(bytes, 0, i, RequestAckInfo.class);
        BaseRequest.ackLiveData.postValue(ackinfo);
        Logger.info("ackInfo, msg=%s", new Object[] {
            ackinfo.toString()
        });
        RequestId requestid = new RequestId(ackinfo.requestid.toByteArray());
        reportError(requestid.getKey());
        // The null check comes first, so a missing ErrorCode is never unboxed and takes the normal
        // branch.
        if(ackinfo.ErrorCode == null || ackinfo.ErrorCode.intValue() != 0x60)
        {
            LoopScheduler.getInstance().post(new RequestIdTask(this, requestid));
            CommandResult commandresult = new CommandResult(requestid, 0);
            EventBus2.getNetworkBus().postEvent("event_acked", commandresult);
        } else {
            RequestAckTask videomoderprovider = new RequestAckTask(this, ackinfo);
            LoopScheduler.getInstance().post(videomoderprovider);
            CommandResult businessresult = new CommandResult(requestid, 0x60);
            EventBus2.getNetworkBus().postEvent("event_acked", businessresult);
        }
    }

    @Override
    protected final void onTimeoutMessage(String s)
    {
        CommandResult commandresult = new CommandResult(s, -1);
        EventBus2.getNetworkBus().postEvent("event_acked", commandresult);
    }
}
