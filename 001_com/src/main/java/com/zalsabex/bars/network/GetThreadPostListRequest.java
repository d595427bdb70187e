/*
 * Builds the request for a page of a thread's posts, always with a cursor whose size defaults to
 * 20.
 */
package com.zalsabex.bars.network;

import android.support.annotation.NonNull;

import com.zalsabex.bars.protocol.cmd.CursorInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.squareup.wire.Message;

/**
 * Sync thread post list.
 * No cursor start is sent when [mStartIndex] is less than 0
 */
public class GetThreadPostListRequest extends TCPBarRequest {
    private long mThreadId;
    private int  mStartIndex;
    private int  mSize;

    public GetThreadPostListRequest(long threadId, int startIndex, int size) {
        mThreadId = threadId;
        mStartIndex = startIndex;
        mSize = size;
    }

    @NonNull
    @Override
    protected Message getMessage() {
        RequestObjectList.Builder builder = new RequestObjectList.Builder();
        builder.objid(mThreadId);
        builder.requestid(getId().getProtocolId());
        CursorInfo.Builder cursorInfoBuilder = new CursorInfo.Builder();
        // Default size, replaced below only by a positive mSize, so 0 or a negative size sends 20.
        // Example: size 0 sends 20, size 50 sends 50.
        cursorInfoBuilder.size(20);
        // A negative start leaves start unset, but the cursor is still sent with its size.
        if (mStartIndex >= 0) {
            cursorInfoBuilder.start(mStartIndex);
        }

        if (mSize > 0) {
            cursorInfoBuilder.size(mSize);
        }

        builder.cursor(cursorInfoBuilder.build());
        return builder.build();
    }

    @Override
    protected int getRequestCommand() {
        return 52;
    }

    @Override
    protected int getResponseCommand() {
        return 52;
    }
}
