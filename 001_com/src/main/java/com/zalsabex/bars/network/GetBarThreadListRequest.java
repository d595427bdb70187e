/*
 * Requests one page of threads for a bar under command 36. The page size is fixed at 20 and the
 * start offset comes from the caller. The constructor clamps negative starts to 0, so the start
 * the server receives is at least 0.
 */
package com.zalsabex.bars.network;

import android.support.annotation.NonNull;

import com.zalsabex.bars.protocol.cmd.CursorInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.squareup.wire.Message;

/**
 * 获取某bar下的thread列表
 *
 */
public class GetBarThreadListRequest extends TCPBarRequest {
    public static final int IGNORE_CURSOR_START = -1;
    private int mBarId;
    private int mCursorStart;

    public GetBarThreadListRequest(int barId, int cursorStart) {
        mBarId = barId;
        // After this clamp, mCursorStart is never below 0. A cursorStart of -5, or of
        // IGNORE_CURSOR_START itself, is sent as start 0.
        if (cursorStart < 0) {
            mCursorStart = 0;
        } else {
            mCursorStart = cursorStart;
        }
    }

    @NonNull
    @Override
    protected Message getMessage() {
        RequestObjectList.Builder builder = new RequestObjectList.Builder();
        builder.objid((long) mBarId);

        CursorInfo.Builder cursorInfo = new CursorInfo.Builder();
        // The page size is fixed at 20 entries per request, independent of the start offset.
        cursorInfo.size(20);
        if (mCursorStart != IGNORE_CURSOR_START) {
            cursorInfo.start(mCursorStart);
        }
        builder.cursor(cursorInfo.build());

        builder.requestid(getId().getProtocolId());
        return builder.build();
    }

    @Override
    protected int getRequestCommand() {
        return 36;
    }

    @Override
    protected int getResponseCommand() {
        return 36;
    }
}
