/*
 * Builds the packet that asks the server for a thread's posts, either with no paging or for one
 * page, and names the event its answer comes under. The request body is serialized once in the
 * constructor and reused each time getNetworkPacket runs. getNetworkPacket also files the thread
 * id as context under the request id before returning the packet.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.CursorInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.veltenex.network.NetworkPacket;
import com.veltenex.event.handler.EventHandler;

public class GetThreadPostListRequest extends TCPBarNetworkRequest
{
    private long mThreadId;

    /**
     * Serialized RequestObjectList fixed at construction, so the request id inside it is the one
     * read when this object was built.
     */
    byte[] data;

    public GetThreadPostListRequest(long threadId) {
        mThreadId = threadId;

        final RequestObjectList.Builder builder = new RequestObjectList.Builder();
        builder.objid(mThreadId);
        builder.requestid(this.getId().getValue());

        data = builder.build().toByteArray();
    }

    public GetThreadPostListRequest(long threadId, int start, EventHandler handler) {
        super(handler);
        mThreadId = threadId;

        final RequestObjectList.Builder builder = new RequestObjectList.Builder();
        builder.objid(mThreadId);
        builder.requestid(this.getId().getValue());

        final CursorInfo.Builder curInfo = new CursorInfo.Builder();
        // The page size is fixed at 20, so start 40 asks for up to 20 entries from cursor position
        // 40.
        curInfo.size(20);
        curInfo.start(start);
        builder.cursor(curInfo.build());

        data = builder.build().toByteArray();
    }

    @Override
    protected String getResponseEvent()
    {
        return "get_thread_post_list_or_info_received";
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        this.putContext(mRequestId, new GetThreadPostListRequestExtraInfo(mThreadId));
        return new NetworkPacket(163, 52, data);
    }

    /**
     * The context kept with a thread's post list request: which thread the listed posts belong to.
     */
    public static class GetThreadPostListRequestExtraInfo {
        private final long mThreadId;

        public GetThreadPostListRequestExtraInfo(long threadId) {
            mThreadId = threadId;
        }

        public long getThreadId() {
            return mThreadId;
        }
    }
}
