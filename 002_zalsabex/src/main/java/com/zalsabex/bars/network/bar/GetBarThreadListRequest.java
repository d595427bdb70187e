/*
 * Requests one page of a bar's threads, 20 at a time, starting at a cursor position given at
 * construction; the reply arrives under the same event name that GetThreadInfoRequest returns.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.CursorInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.veltenex.network.NetworkPacket;
import com.veltenex.event.handler.EventHandler;

public class GetBarThreadListRequest extends TCPBarNetworkRequest {
    private final static int IGNORE_CURSOR_START = -1;

    private int mBarId;
    private int mCursorStart;
    
    public GetBarThreadListRequest(int barId, int cursorStart, EventHandler handler) {
        super(handler);
        
        mBarId = barId;
        // A negative cursor start is stored as 0, so the field never holds a negative value.
        if (cursorStart < 0) {
            mCursorStart = 0;
        } else {        
            mCursorStart = cursorStart;
        }
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        RequestObjectList.Builder builder = new RequestObjectList.Builder();
        
        builder.objid((long)mBarId);
        
        CursorInfo.Builder cursorInfoBuilder = new CursorInfo.Builder();
        cursorInfoBuilder.size(20);
        
        if (mCursorStart != IGNORE_CURSOR_START) {
        	cursorInfoBuilder.start(mCursorStart);
        }
        
        builder.cursor(cursorInfoBuilder.build());
        builder.requestid(getId().getValue());
        
        return new NetworkPacket(163, 36, builder.build().toByteArray());
    }

    @Override
    protected String getResponseEvent() {
        // Same event name as GetThreadInfoRequest, so a handler registered on it receives replies
        // for both list and info requests.
        return "get_bar_thread_list_or_info_received";
    }

}
