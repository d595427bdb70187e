/*
 * Asks for a bar's editor-choice thread list, either without a cursor or as a 20-item page that
 * begins at a given cursor position.
 */
package com.zalsabex.bars.network;

import android.support.annotation.NonNull;

import com.zalsabex.bars.protocol.cmd.CursorInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.squareup.wire.Message;

public class GetEditorChoiceThreadsRequest extends TCPBarRequest
{
    /**
     * Passing this as cursorStart leaves the cursor out of the message entirely.
     */
    public final static int IGNORE_CURSOR_START = -1;

    private int mBarId ;

    private int mCursorStart;

    public GetEditorChoiceThreadsRequest(int barId, int cursorStart)
    {
        super();
        mBarId = barId;
        mCursorStart = cursorStart;
    }
    @NonNull
    @Override
    protected Message getMessage()
    {
        RequestObjectList.Builder builder = new RequestObjectList.Builder();
        builder.objid((long) mBarId);
        // Only a real start position adds a cursor. For example, start 40 sends start 40 and size
        // 20, while -1 sends just the bar id and the request id.
        if (mCursorStart != IGNORE_CURSOR_START)
        {
            CursorInfo.Builder cursorBuilder = new CursorInfo.Builder();
            cursorBuilder.start(mCursorStart);
            cursorBuilder.size(20);
            CursorInfo cursorInfo = cursorBuilder.build();

            builder.cursor(cursorInfo);
        }

        builder.requestid(this.getId().getProtocolId());
        return builder.build();
    }

    @Override
    protected int getRequestCommand()
    {
        return 38;
    }

    @Override
    protected int getResponseCommand()
    {
        return 38;
    }
}
