/*
 * Asks about a thread by sending a RequestObjectInfo whose superior id is the thread id, and names
 * bar_is_liked_received as the answer event.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarDBNetworkRequest.IDsExtraInfo;
import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.veltenex.network.NetworkPacket;
import com.veltenex.event.handler.EventHandler;

public class ThreadIsLikedRequest extends TCPBarNetworkRequest {
    private long mThreadId;

    public ThreadIsLikedRequest(long threadId, EventHandler handler) {
        super(handler);
        mThreadId = threadId;
    }

    @Override
    protected String getResponseEvent()
    {
        return "bar_is_liked_received";
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        final RequestObjectInfo.Builder builder = new RequestObjectInfo.Builder();
        builder.superiorid(mThreadId);
        builder.requestid(this.getId().getValue());
        // Only the thread is known here, so the bar and post slots of the ids context are filled
        // with -1.
        this.putContext(mRequestId, new IDsExtraInfo(-1, mThreadId, -1L));
        return new NetworkPacket(163, 83, builder.build().toByteArray());
    }
}
