/*
 * Requests a page of up to 50 comments for one post, either from a given cursor position or, with
 * INITIAL_START, with no start position.
 */
package com.zalsabex.bars.network;

import android.support.annotation.NonNull;

import com.zalsabex.bars.protocol.cmd.CursorInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.squareup.wire.Message;

public class GetPostCommentListRequest extends TCPBarRequest
{
    /**
     * This long constant is compared against the int mStart, so -1 passed as start means no start
     * position.
     */
    public static final long INITIAL_START = -1L;
    private long mPostId;
    private int mStart;

    public GetPostCommentListRequest(long postId, int start)
    {
        this.mPostId = postId;
        this.mStart = start;
    }

    @NonNull
    @Override
    protected Message getMessage()
    {
        RequestObjectList.Builder builder = new RequestObjectList.Builder();
        builder.requestid(this.getId().getProtocolId());
        builder.objid(mPostId);
        CursorInfo.Builder cursorBuilder = new CursorInfo.Builder();
        cursorBuilder.size(50);
        // Size 50 is always sent. For example, start 100 adds start 100 to the cursor, while -1
        // leaves start unset.
        if (mStart != INITIAL_START)
        {
            cursorBuilder.start(mStart);
        }

        builder.cursor(cursorBuilder.build());
        return builder.build();
    }

    @Override
    protected int getRequestCommand()
    {
        return 0x42;
    }

    @Override
    protected int getResponseCommand()
    {
        return 0x42;
    }
}
