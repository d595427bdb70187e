/*
 * Requests details of threads, each described by a ThreadRequestObject that holds the thread id
 * and the cached update and stat times to send. The constructors only collect those objects, plus
 * an optional force-check flag or list-page extra info. getNetworkPacket turns them into
 * ObjectInfo entries, skips any time equal to IGNORE_TIME and picks the context to hand to
 * putContext. The reply shares its event name with GetBarThreadListRequest.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.ObjectInfo;
import com.zalsabex.bars.protocol.cmd.ObjectInfo$Builder;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.veltenex.model.PasswordModel;
import com.veltenex.network.NetworkPacket;
import com.veltenex.event.handler.EventHandler;

import java.util.ArrayList;
import java.util.List;

public class GetThreadInfoRequest extends TCPBarNetworkRequest {
	public final static int IGNORE_TIME = -1;
    public final static int INITIAL_REQUEST_TIME = 0;
    
    /**
     * Filled by every constructor and read in full by getNetworkPacket; the force-check
     * constructor always gives it exactly one entry.
     */
    List<GetThreadInfoRequest.ThreadRequestObject> threadRequestList;
    
    /**
     * Set only by the four-argument constructor and null otherwise.
     */
    private GetThreadInfoRequest.GetThreadInfoRequestExtraInfo mGetThreadInfoRequestExtraInfo;
    
    private byte[] data;
    
    private boolean mForceCheck = false;
    
    public GetThreadInfoRequest(PasswordModel currentAccount, 
    							List<GetThreadInfoRequest.ThreadRequestObject> threadInRequest) {
    	super(currentAccount);
    	threadRequestList = threadInRequest;
    }
	
	public GetThreadInfoRequest(List<GetThreadInfoRequest.ThreadRequestObject> threadInRequest, EventHandler handler) {
		super(handler);
		
		threadRequestList = threadInRequest;
	}
	
	/**
	 * Seeds the single entry from the stored thread row when one exists, so the server is told the
	 * cached times. A thread not in the database is sent with update and stat time 0, so thread 42
	 * with no row becomes (0, 0, 42).
	 */
	public GetThreadInfoRequest(boolean forceCheck, long threadId, EventHandler handler) {
		super(handler);
		
		mForceCheck = forceCheck;
		DBBarThreadInfo threadInfo = DatabaseManager.getInstance().getBarThreadDao().get(threadId);
		threadRequestList = new ArrayList<GetThreadInfoRequest.ThreadRequestObject>(1);
		if (threadInfo == null) {
			GetThreadInfoRequest.ThreadRequestObject threadRequestObject = 
					new GetThreadInfoRequest.ThreadRequestObject(INITIAL_REQUEST_TIME, INITIAL_REQUEST_TIME, threadId);
			threadRequestList.add(threadRequestObject);
		} else {
			GetThreadInfoRequest.ThreadRequestObject threadRequestObject = 
					new GetThreadInfoRequest.ThreadRequestObject(threadInfo.getUpdateTime(), 
											   threadInfo.getStatTime(), threadId);
			threadRequestList.add(threadRequestObject);

		}
	}
	
	public GetThreadInfoRequest(PasswordModel currentAccount, 
			List<GetThreadInfoRequest.ThreadRequestObject> threadRequestList,
			List<Long> threadIdList,
			Integer cursorStart) {
		// Delegates first, so mForceCheck stays false and the extra info is what getNetworkPacket
		// passes to putContext.
		this(currentAccount, threadRequestList);
		
		mGetThreadInfoRequestExtraInfo = new GetThreadInfoRequest.GetThreadInfoRequestExtraInfo(threadIdList, cursorStart);
	}

    @Override
    protected NetworkPacket getNetworkPacket() {
    	RequestObjectInfo.Builder builder = new RequestObjectInfo.Builder();
        builder.requestid(getId().getValue());
    	
    	List<ObjectInfo> objList = new ArrayList<ObjectInfo>();
    	for (GetThreadInfoRequest.ThreadRequestObject threadRequestObject : threadRequestList) {
    		ObjectInfo$Builder objInfoBuilder = new ObjectInfo$Builder();
    		objInfoBuilder.objid(threadRequestObject.threadId);
    		// Times equal to IGNORE_TIME (-1) are left out, while INITIAL_REQUEST_TIME (0) is sent
    		// as 0.
    		if (threadRequestObject.updateTime != IGNORE_TIME) {
    			objInfoBuilder.updatetime(threadRequestObject.updateTime);
    		}
    		
    		if (threadRequestObject.staTime != IGNORE_TIME) {
    			objInfoBuilder.stattime(threadRequestObject.staTime);
    		}
    		
    		objList.add(objInfoBuilder.build());
    	}
    	
    	builder.objs(objList).build();
    	builder.needfullcheck(mForceCheck);

    	// A forced check of exactly one thread stores that ThreadRequestObject, and a forced check
    	// of several stores nothing. Otherwise the extra info is stored only when both it and
    	// mRequestId are non-null.
    	if (mForceCheck) {
    		if (threadRequestList != null && threadRequestList.size() == 1) {
    			putContext(mRequestId, threadRequestList.get(0));
    		}
	    } else {
	    	if (mRequestId != null && mGetThreadInfoRequestExtraInfo != null) {    		
	    		putContext(mRequestId, mGetThreadInfoRequestExtraInfo);
	    	}
	    }
    	
        return new NetworkPacket(163, 35, builder.build().toByteArray());
    }

	@Override
	protected String getResponseEvent() {
		return "get_bar_thread_list_or_info_received";
	}
	

	/**
	 * One thread to ask about, with its cached update and stat times (IGNORE_TIME leaves a time out).
	 */
	public static class ThreadRequestObject {
		public int updateTime;
		public int staTime;
		public long threadId;

		public ThreadRequestObject(int updateTime, int staTime, long threadId) {
			this.updateTime = updateTime;
			this.staTime = staTime;
			this.threadId = threadId;
		}
	}

	/**
	 * Kept under the request id for a thread list page: the listed ids in server order and where
	 * the next page starts.
	 */
	public static class GetThreadInfoRequestExtraInfo {
		private final List<Long> mOriginThreadIdList;
		private final Integer mCursorStart;

		public GetThreadInfoRequestExtraInfo(List<Long> originThreadIdList, Integer cursorStart) {
			mOriginThreadIdList = originThreadIdList;
			mCursorStart = cursorStart;
		}

		public List<Long> getOriginThreadIdList() {
			return mOriginThreadIdList;
		}

		public Integer getCursorStart() {
			return mCursorStart;
		}
	}
}
