/*
 * Builds the request for one page of a thread's like list, and records under the request id the
 * thread and whether the first page was asked for. A start of START_DEFAULT leaves the cursor out.
 * Any other start sends both the start and a page size.
 */
package com.zalsabex.bars.network;

import android.support.annotation.NonNull;

import com.zalsabex.bars.protocol.cmd.CursorInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.squareup.wire.Message;

/**
 * Request for like list of thread.
 * With START_DEFAULT as start, no cursor is sent.
 */
public class GetThreadLikeListRequest extends TCPBarRequest {
    public static final int    START_DEFAULT = -1;
    private             long   mThreadId;
    private             int    mStart;
    private             int    mCount;

    /**
     * Only reachable through the public constructor, which fixes the page size at 20.
     */
    private GetThreadLikeListRequest(long threadId, int start, int count) {
        mThreadId = threadId;
        mStart = start;
        mCount = count;
    }

    public GetThreadLikeListRequest(long threadId, int start) {
        this(threadId, start, 20);
    }

    /**
     * Kept under the request id until the answer comes: the thread, and whether the request asked
     * for the first page (START_DEFAULT).
     */
    public static class ContextObj {
        public final long    threadId;
        public final boolean isFirstPage;

        public ContextObj(long threadId, boolean isFirstPage) {
            this.threadId = threadId;
            this.isFirstPage = isFirstPage;
        }
    }

    @NonNull
    @Override
    protected Message getMessage() {
        RequestObjectList.Builder builder = new RequestObjectList.Builder();
        // The size is sent only together with an explicit start, so for START_DEFAULT the page
        // size of 20 is not sent either.
        if (mStart != START_DEFAULT) {
            CursorInfo.Builder cursorInfo = new CursorInfo.Builder();
            cursorInfo.start(mStart);
            cursorInfo.size(mCount);
            builder.cursor(cursorInfo.build());
        }
        builder.objid(mThreadId);
        builder.requestid(getId().getProtocolId());
        // A new context object is built from the current fields and stored each time getMessage
        // runs.
        ContextObj contextObj = new ContextObj(mThreadId, mStart == START_DEFAULT);
        putContext(mRequestId, contextObj);
        return builder.build();
    }

    @Override
    protected int getRequestCommand() {
        return 81;
    }

    @Override
    protected int getResponseCommand() {
        return 81;
    }
}
