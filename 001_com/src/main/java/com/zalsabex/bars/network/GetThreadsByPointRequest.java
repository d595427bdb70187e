/*
 * Builds the request for a bar's thread list, sending the bar id as the object id and a cursor
 * start only when one is given.
 */
package com.zalsabex.bars.network;

import android.support.annotation.NonNull;

import com.zalsabex.bars.protocol.cmd.CursorInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.veltenex.log.Logger;
import com.squareup.wire.Message;

/**
 * Get Bar thread list
 */
public class GetThreadsByPointRequest extends TCPBarRequest {
    public static final int IGNORE_CURSOR_START = -1;
    private int mBarId;
    private int mCursorStart;

    public GetThreadsByPointRequest(int barId, int cursorStart) {
        mBarId = barId;
        mCursorStart = cursorStart;
    }

    @NonNull
    @Override
    protected Message getMessage() {
        RequestObjectList.Builder builder = new RequestObjectList.Builder();
        // The int bar id is widened to long for the objid field.
        builder.objid((long) mBarId);
        Logger.debug("barId=" + mBarId + ", start=" + mCursorStart);
        // With IGNORE_CURSOR_START no cursor is sent at all; any other value, including other
        // negatives, is sent as start with no size.
        if (mCursorStart != IGNORE_CURSOR_START) {
            CursorInfo.Builder cursorBuilder = new CursorInfo.Builder();
            cursorBuilder.start(mCursorStart);
            builder.cursor(cursorBuilder.build());
        }
        builder.requestid(getId().getProtocolId());
        return builder.build();
    }

    @Override
    protected int getRequestCommand() {
        return 39;
    }

    @Override
    protected int getResponseCommand() {
        return 39;
    }
}
