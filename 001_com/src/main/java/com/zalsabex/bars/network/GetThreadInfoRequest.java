/*
 * Builds the request that asks for the current info of one or more threads, sending per thread the
 * update and stat times the client already holds. Callers either pass a ready list of
 * RequestObject entries, often made by buildRequest from local database rows, or give a single
 * thread id whose times the constructor reads from the database. getMessage turns each entry into
 * an ObjectInfo and adds the full-check and first-post flags. For a forced check of exactly one
 * thread it also stores that thread id as context.
 */
package com.zalsabex.bars.network;

import android.support.annotation.NonNull;

import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.ObjectInfo;
import com.zalsabex.bars.protocol.cmd.ObjectInfo$Builder;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GetThreadInfoRequest extends TCPBarRequest {
    /**
     * Time used when no local row exists for a thread; buildRequest writes the same value 0
     * literally.
     */
    public static final int INITIAL_REQUEST_TIME = 0;
    public static final int IGNORE_TIME          = -1;
    /**
     * Entries in send order; getMessage loops over this list without a null check, so it must be
     * non-null by the time the message is built.
     */
    private List<RequestObject> threadRequestList;

    /**
     * Sync state of one thread; a time of IGNORE_TIME is not sent.
     */
    public static class RequestObject {
        public int  updateTime;
        public int  statTime;
        public long threadId;

        public RequestObject(int updateTime, int statTime, long threadId) {
            this.updateTime = updateTime;
            this.statTime = statTime;
            this.threadId = threadId;
        }
    }

    /**
     * Sent as needfullcheck; when true and exactly one thread is listed, getMessage also stores
     * that thread id as context.
     */
    private boolean mForceCheck           = false;
    /**
     * Sent as needfirstpostinfo; only setRequestFirstPost and createThreadRequestFirstPostInfo
     * change it.
     */
    private boolean mRequestFirstPostInfo = false;

    /**
     * Keeps the given list by reference, without copying it, so changes made to it before
     * getMessage runs show up in the message.
     */
    public GetThreadInfoRequest(List<GetThreadInfoRequest.RequestObject> threadsList, boolean forceCheck) {
        mForceCheck = forceCheck;
        threadRequestList = threadsList;
    }

    /**
     * Reads the thread's stored times here, in the constructor, so the database is queried on the
     * calling thread; with no row, both times are INITIAL_REQUEST_TIME.
     */
    public GetThreadInfoRequest(boolean forceCheck, final long threadId) {
        mForceCheck = forceCheck;
        DBBarThreadInfo info = DatabaseManager.getInstance().getBarThreadDao().get(threadId);
        threadRequestList = new ArrayList<RequestObject>(1);
        if (info == null) {
            threadRequestList.add(new RequestObject(INITIAL_REQUEST_TIME, INITIAL_REQUEST_TIME, threadId));
        } else {
            threadRequestList.add(new RequestObject(info.getUpdateTime(), info.getStatTime(), threadId));
        }
    }

    /**
     * Plain sync with force check off.
     */
    public GetThreadInfoRequest(List<GetThreadInfoRequest.RequestObject> threadsList) {
        this(threadsList, false);
    }

    /** A request for these threads that asks for each thread's first post too. */
    public static GetThreadInfoRequest createThreadRequestFirstPostInfo(List<RequestObject> threadsList) {
        GetThreadInfoRequest request = new GetThreadInfoRequest(threadsList);
        request.setRequestFirstPost(true);
        return request;
    }

    public void setRequestFirstPost(boolean needFirstPost) {
        mRequestFirstPostInfo = needFirstPost;
    }

    /**
     * Keeps the order of threadIdList and yields one entry per id, duplicates included; an id
     * missing from the map, or every id when the map is null, gets both times 0. Example: ids [5,
     * 9] with only 9 stored at update 120 and stat 40 give (0, 0, 5) then (120, 40, 9).
     */
    public static List<RequestObject> buildRequest(@NonNull List<Long> threadIdList) {
        List<RequestObject> requestLsit = new ArrayList<RequestObject>(threadIdList.size());
        HashMap<Long, DBBarThreadInfo> hashMap = DatabaseManager.getInstance().getBarThreadDao().getThreadsHash(threadIdList);
        if (hashMap != null) {
            for (Long threadId : threadIdList) {
                DBBarThreadInfo info = hashMap.get(threadId);
                if (info == null) {
                    RequestObject request = new RequestObject(0, 0, threadId);
                    requestLsit.add(request);
                } else {
                    int updateTime = info.getUpdateTime();
                    RequestObject req = new RequestObject(updateTime, info.getStatTime(), threadId);
                    requestLsit.add(req);
                }

            }
        } else {
            for (Long threadId : threadIdList) {
                RequestObject request = new RequestObject(0, 0, threadId);
                requestLsit.add(request);
            }
        }

        return requestLsit;
    }

    @NonNull
    @Override
    protected Message getMessage() {
        RequestObjectInfo.Builder builder = new RequestObjectInfo.Builder();
        builder.requestid(getId().getProtocolId());
        List<ObjectInfo> objs = new ArrayList<ObjectInfo>();

        // Each ObjectInfo always carries the thread id; a time is added only when it is not
        // IGNORE_TIME, so a time of 0 is still sent.
        for (RequestObject request : threadRequestList) {
            ObjectInfo$Builder objBuilder = new ObjectInfo$Builder();
            objBuilder.objid(request.threadId);
            if (request.updateTime != IGNORE_TIME) {
                objBuilder.updatetime(request.updateTime);
            }

            if (request.statTime != IGNORE_TIME) {
                objBuilder.stattime(request.statTime);
            }

            objs.add(objBuilder.build());
        }

        builder.objs(objs).build();
        builder.needfullcheck(mForceCheck);
        builder.needfirstpostinfo(mRequestFirstPostInfo);

        // Stores the thread id under this request's id only for a forced check of a single thread;
        // with several threads, or with force off, nothing is stored.
        if (mForceCheck && threadRequestList != null && threadRequestList.size() == 1) {
            putContext(mRequestId, threadRequestList.get(0).threadId);
        }

        return builder.build();
    }

    @Override
    protected int getRequestCommand() {
        // Request and response use the same command number.
        return 35;
    }

    @Override
    protected int getResponseCommand() {
        return 35;
    }
}
