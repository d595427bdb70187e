/*
 * Sends a thread flag update carrying the thread id and flag, and puts the bar id, thread id and
 * flag into context under the request id. No answer event is named here and no handler is taken.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.UpdateThreadFlag;
import com.veltenex.network.NetworkPacket;

public class UpdateThreadFlagRequest extends TCPBarNetworkRequest {
    private int mBarId;
    private long mThreadId;
    private int mFlag;

    public UpdateThreadFlagRequest(int barId, long threadId, int flag) {
        mBarId = barId;
        mThreadId = threadId;
        mFlag = flag;
    }
    
    @Override
    protected NetworkPacket getNetworkPacket() {
        final UpdateThreadFlag.Builder builder = new UpdateThreadFlag.Builder();
        builder.requestid(this.getId().getValue());
        builder.flag(mFlag);
        builder.threadid(mThreadId);
        // The bar id travels only in this context; the packet itself carries just request id, flag
        // and thread id.
        this.putContext(mRequestId, new UpdateThreadFlagExtraInfo(mBarId, mThreadId, mFlag));

        return new NetworkPacket(163, 34, builder.build().toByteArray());
    }

    /**
     * Kept under the request id until the answer comes, so the flag can be stored on the thread
     * and the bar's sticky list updated.
     */
    public static class UpdateThreadFlagExtraInfo {
        public int  mBarId;
        public long mThreadId;
        public int  mFlag;

        public UpdateThreadFlagExtraInfo(int barId, long threadId, int flag) {
            mBarId = barId;
            mThreadId = threadId;
            mFlag = flag;
        }
    }
}
