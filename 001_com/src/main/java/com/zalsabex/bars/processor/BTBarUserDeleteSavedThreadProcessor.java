package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.protocol.cmd.RequestDelUserSavedThread;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.protocol.ErrorCodes;

import java.io.IOException;

/**
 * Answer to a saved-thread request (sub-command 104). Drops the thread from the saved (bookmarked) ones on success; the thread id comes from
 * the request's context. Listeners get the thread id, or the error code.
 */
public class BTBarUserDeleteSavedThreadProcessor extends AbstractTCPProcessor
{
    @Override
    public int getCommand()
    {
        return 104;
    }

    @Override
    public void processLogic(byte[] data, int offset, int length) throws IOException
    {
        CommonAck resp = MediaProtocol.wire.parseFrom(data, offset, length, CommonAck.class);
        RequestId requestId = new RequestId(resp.requestid);
        Object context = TCPBarRequest.removeContext(requestId);
        if (resp.error != null && resp.error != 0)
        {
            Logger.error("Ack error=" + ErrorCodes.getErrorMessage(resp.error) + ", code=" + resp.error);
            EventBus2.getNetworkBus().postEvent("user_delete_saved_thread_received", new NetworkEvent(requestId, resp.error, null));
            return;
        }
        Long threadId = context instanceof Long ? (Long) context : null;
        if (threadId != null)
        {
            DatabaseManager.getInstance().getBarBookmarkThreadDao().delete(threadId);
        }
        ack(resp.requestid);
        EventBus2.getNetworkBus().postEvent("user_delete_saved_thread_received", new NetworkEvent(requestId, threadId));
    }

    @Override
    protected void handleTimeout(byte[] data, int length) throws IOException
    {
        RequestDelUserSavedThread request = MediaProtocol.wire.parseFrom(data, 0, length, RequestDelUserSavedThread.class);
        fireNetworkErrorEvent("user_delete_saved_thread_received", new RequestId(request.requestid));
    }
}
