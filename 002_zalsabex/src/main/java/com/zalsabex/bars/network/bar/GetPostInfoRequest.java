/*
 * Requests details of posts within a bar through three constructors, each of which builds the full
 * protobuf payload up front and keeps only its bytes in data. The single-post constructor asks for
 * a fresh copy with updatetime 0. The id-list constructor does the same for many posts, and the
 * object-list constructor sends whatever cached times the caller supplies. getNetworkPacket then
 * only stores a context value under mRequestId and wraps data in a NetworkPacket: the post id for
 * a forced check, otherwise the extra info.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.ObjectInfo;
import com.zalsabex.bars.protocol.cmd.ObjectInfo$Builder;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.veltenex.model.PasswordModel;
import com.veltenex.network.NetworkPacket;
import com.veltenex.event.handler.EventHandler;

import java.util.ArrayList;
import java.util.List;

public class GetPostInfoRequest extends TCPBarNetworkRequest {

    /**
     * -1 marks a time that is not sent; only the object-list constructor checks for it.
     */
    public static int IGNORE_TIME = -1;
    public static int INITIAL_REQUEST_TIME = 0;
    
    private boolean mForceCheck = false;
    private long mForceCheckPostId;
    
	private GetPostInfoRequest$GetPostInfoRequestExtraInfo mExtraInfo;
	/**
	 * Serialized payload built once in the constructor; later changes to the caller's lists do not
	 * reach it.
	 */
	private byte[] data;

    public GetPostInfoRequest(long barId, long postId, boolean forceCheck, EventHandler handler) {
        super(handler);

        // The request id is written into the payload here, at construction, rather than when the
        // packet is built.
        RequestObjectInfo.Builder builder = new RequestObjectInfo.Builder()
        	.requestid(getId().getValue())
        	.superiorid(barId);

        final List<ObjectInfo> objs = new ArrayList<ObjectInfo>();

        ObjectInfo$Builder objBuilder = new ObjectInfo$Builder();
        // Sends updatetime 0 and no stattime; the needfullcheck bit comes from forceCheck.
        objBuilder.objid(postId).updatetime(0);
        objs.add(objBuilder.build());
        builder.needfullcheck(forceCheck);
        mForceCheck = forceCheck;
        mForceCheckPostId = postId;
        data = builder.objs(objs).build().toByteArray();
    }
    
    
    public GetPostInfoRequest(long barId, List<Long> postIdList) {
        // Uses a fresh PasswordModel, leaves needfullcheck unset and keeps mForceCheck false, so
        // getNetworkPacket takes the extra-info branch.
        super(new PasswordModel());

        RequestObjectInfo.Builder builder = new RequestObjectInfo.Builder()
        	.requestid(getId().getValue())
        	.superiorid(barId);

        final List<ObjectInfo> objs = new ArrayList<ObjectInfo>();

        for (final long postId : postIdList) {
        	ObjectInfo$Builder objBuilder = new ObjectInfo$Builder();
            objBuilder.objid(postId).updatetime(0);
            objs.add(objBuilder.build());
        }
        data = builder.objs(objs).build().toByteArray();
    }

    /**
     * @param postInfoRequestObjs posts to request; an updateTime or statTime equal to IGNORE_TIME is left out of the request
     */
    public GetPostInfoRequest(PasswordModel currentAccount, 
    		long barId, 
    		List<GetPostInfoRequest.PostInfoRequestObject> postInfoRequestObjs,
            int barThreadPostTypeId,
            List<Long> threadIdList) {
        super(currentAccount);

        RequestObjectInfo.Builder builder = new RequestObjectInfo.Builder()
	    	.requestid(getId().getValue())
	    	.superiorid(barId);

        final List<ObjectInfo> objs = new ArrayList<ObjectInfo>();

        // Example: PostInfoRequestObject(-1, 120, 9) becomes objid 9 with stattime 120 and no
        // updatetime.
        for (final GetPostInfoRequest.PostInfoRequestObject postInfoRequestObj : postInfoRequestObjs) {
        	ObjectInfo$Builder objBuilder = new ObjectInfo$Builder();
            objBuilder.objid(postInfoRequestObj.postId);
            if (postInfoRequestObj.updateTime != IGNORE_TIME) {
				objBuilder.updatetime(postInfoRequestObj.updateTime);
            }
            
            if (postInfoRequestObj.statTime != IGNORE_TIME) {
            	objBuilder.stattime(postInfoRequestObj.statTime);
            }
            objs.add(objBuilder.build());
        }
        builder.objs(objs);

        data = builder.build().toByteArray();
        
        // barThreadPostTypeId goes in as the extra info's cursor start, and threadIdList goes in
        // as its post id list.
        mExtraInfo = new GetPostInfoRequest$GetPostInfoRequestExtraInfo(barThreadPostTypeId, threadIdList);
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
    	if (mForceCheck) {
    		putContext(mRequestId, mForceCheckPostId);
    	} else {
    		// Only the object-list constructor sets mExtraInfo, so the other non-forced paths pass
    		// null here.
    		putContext(mRequestId, mExtraInfo);
    	}
        return new NetworkPacket(163, 51, data);
    }

    @Override
    protected String getResponseEvent() {
        return "get_thread_post_list_or_info_received";
    }

    /**
     * One post to ask about, with its cached update and stat times (IGNORE_TIME leaves a time out).
     */
    public static class PostInfoRequestObject {
        public int updateTime;
        public int statTime;
        public long postId;

        public PostInfoRequestObject(int updateTime, int statTime, long postId) {
            this.updateTime = updateTime;
            this.statTime = statTime;
            this.postId = postId;
        }
    }
}
