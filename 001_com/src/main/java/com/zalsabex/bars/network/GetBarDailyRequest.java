package com.zalsabex.bars.network;

import android.support.annotation.NonNull;

import com.zalsabex.bars.protocol.cmd.CursorInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.squareup.wire.Message;

public class GetBarDailyRequest extends TCPBarRequest {
    public static final int IGNORE_CURSOR_START = -1;
    private int mCursorStart;

    public GetBarDailyRequest(int cursorStart) {
        mCursorStart = cursorStart;
    }

    @Override
    protected void preStartRequest() {
        super.preStartRequest();
        // Stores true exactly when cursorStart is IGNORE_CURSOR_START (-1), which is also when no
        // cursor is sent.
        putContext(getId(), mCursorStart == IGNORE_CURSOR_START);
    }

    @NonNull
    @Override
    protected Message getMessage() {
        RequestObjectList.Builder builder = new RequestObjectList.Builder();
        builder.requestid(getId().getProtocolId());
        // Any other value, including 0 or other negatives, is sent as the cursor start.
        if (mCursorStart != IGNORE_CURSOR_START) {
            CursorInfo.Builder cursorInfo = new CursorInfo.Builder();
            cursorInfo.start(mCursorStart);
            builder.cursor(cursorInfo.build());
        }
        return builder.build();
    }

    @Override
    protected int getRequestCommand() {
        return 14;
    }

    @Override
    protected int getResponseCommand() {
        return 14;
    }
}
