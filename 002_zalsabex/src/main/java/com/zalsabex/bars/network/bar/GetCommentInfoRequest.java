/*
 * Asks for details of comments under one post, sending the post id as superiorid and each comment
 * id as a bare ObjectInfo with no cached times. When a full check is requested for exactly one
 * comment, that comment id is passed to putContext under mRequestId, so the reply can be matched
 * back to it.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.ObjectInfo;
import com.zalsabex.bars.protocol.cmd.ObjectInfo$Builder;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.veltenex.util.Log2;
import com.veltenex.network.NetworkPacket;
import com.veltenex.event.handler.EventHandler;

import java.util.ArrayList;
import java.util.List;

public class GetCommentInfoRequest extends TCPBarNetworkRequest{
	private List<Long> commentIds;
	private long postId;
	private boolean mNeedFullCheck = false;
	
	public GetCommentInfoRequest(long postId, List<Long> commentIds, EventHandler handler) {
		super(handler);
		
		this.postId = postId;
		this.commentIds = commentIds;
		mNeedFullCheck = false;
	}
	
	public GetCommentInfoRequest(long postId, List<Long> commentIds, boolean needFullCheck, EventHandler handler) {
		super(handler);
		
		this.postId = postId;
		this.commentIds = commentIds;
		mNeedFullCheck = needFullCheck;
	}
	
	@Override
	protected NetworkPacket getNetworkPacket() {
		RequestObjectInfo.Builder builder = new RequestObjectInfo.Builder();
		
		builder.superiorid(this.postId);
		
        final List<ObjectInfo> objs = new ArrayList<ObjectInfo>();
        // A null or empty id list is allowed and produces an empty objs list.
        if (commentIds != null && commentIds.size() > 0) {
            Log2.debug("commentIds=" + commentIds.toString());
            for (Long commentId : commentIds) {     
                objs.add(new ObjectInfo$Builder().objid(commentId).build());
            }
        }
        
        builder.objs(objs);
        builder.requestid(getId().getValue());
        builder.needfullcheck(mNeedFullCheck);

        if (mNeedFullCheck) {
	        // Context is set only for a single-comment full check; with zero or several ids, or
	        // without needFullCheck, nothing is stored. toArray()[0] yields the boxed Long of that
	        // one id.
	        if (commentIds != null && commentIds.size() == 1) {
	        	putContext(mRequestId, commentIds.toArray()[0]);
	        }
	    }        
        
        return new NetworkPacket(163, 65, builder.build().toByteArray());
	}

	@Override
	protected String getResponseEvent() {
		return "get_comment_info_received";
	}

}
