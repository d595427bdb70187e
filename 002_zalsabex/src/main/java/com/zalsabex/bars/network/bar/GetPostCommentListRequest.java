/*
 * Requests one page of up to 50 comments of a post, starting from a cursor position chosen at
 * construction.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.CursorInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.veltenex.network.NetworkPacket;
import com.veltenex.event.handler.EventHandler;

public class GetPostCommentListRequest extends TCPBarNetworkRequest{
	private long mPostId;
	/**
	 * The INITIAL_START default is always overwritten by the constructor.
	 */
	private int mStart = INITIAL_START;
	
	private static final int INITIAL_START = 0;
	
	public GetPostCommentListRequest(long postId, int start, EventHandler handler) {
		super(handler);
		
		mPostId = postId;
		mStart = start;
	}

	@Override
	protected String getResponseEvent() {
		return "get_comment_list_received";
	}

	@Override
	protected NetworkPacket getNetworkPacket() {
		RequestObjectList.Builder builder = new RequestObjectList.Builder();
        builder.requestid(getId().getValue());
        builder.objid(mPostId);
        
        CursorInfo.Builder cursorInfoBuilder = new CursorInfo.Builder();
        cursorInfoBuilder.size(50);
        // A start of 0 leaves the cursor's start unset, so the page is requested without a
        // position; any other value, negative ones included, is sent unchanged.
        if (mStart != INITIAL_START) {
        	cursorInfoBuilder.start(mStart);
        }
        
        builder.cursor(cursorInfoBuilder.build());
        return new NetworkPacket(163, 66, builder.build().toByteArray());
	}
}
