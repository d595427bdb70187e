/*
 * Requests the brief comment list of a post, identified by its post id alone. It passes the bar,
 * thread and post ids together to putContext as an IDsExtraInfo, so all three are kept under the
 * request id. It takes no event handler and defines no response event of its own.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarDBNetworkRequest;
import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.veltenex.network.NetworkPacket;

public class GetPostCommentListBriefRequest extends TCPBarNetworkRequest{
	long mPostId;
	long mThreadId;
	int mBarId;

	public GetPostCommentListBriefRequest(int barId, long threadId, long postId) {
		super();
		
		mBarId = barId;
		mThreadId = threadId;
		mPostId = postId;
	}

	@Override
	protected NetworkPacket getNetworkPacket() {
		RequestObjectList.Builder builder = new RequestObjectList.Builder();
        builder.objid(mPostId);
        builder.requestid(mRequestId.getValue());
        
        putContext(mRequestId, new TCPBarDBNetworkRequest.IDsExtraInfo(mBarId, mThreadId, mPostId));
        
        return new NetworkPacket(163, 67, builder.build().toByteArray());
	}

}
