/*
 * Requests info for one or more posts of a thread, sending each post's cached update and stat
 * times, and can ask for a full check. Instances come from three places: the single-post
 * constructor, which reads the database itself; a constructor that takes ready RequestObjects; or
 * build, which looks up each post id. Only a forced check on a single post attaches an ObjectId
 * context before the request starts.
 */
package com.zalsabex.bars.network;

import android.support.annotation.NonNull;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.protocol.cmd.ObjectInfo;
import com.zalsabex.bars.protocol.cmd.ObjectInfo$Builder;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.veltenex.log.Logger;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public class GetPostInfoRequest extends TCPBarRequest
{
    /**
     * Times equal to this value are left out of the ObjectInfo instead of being sent.
     */
    public static int IGNORE_TIME = -1;
    /**
     * Used for posts with no cached row; it is sent as 0 because it differs from IGNORE_TIME.
     */
    public static int INITIAL_REQUEST_TIME = 0;


    private int mBarId;
    private long mThreadId;
    private List<RequestObject> mRequestObjects;
    private boolean mForceCheck = false;


    public GetPostInfoRequest(int barId, long threadId, long postId, boolean forceCheck)
    {
        this.mBarId = barId;
        this.mThreadId = threadId;
        mRequestObjects = new ArrayList<RequestObject>(1);
        // A cached row supplies both times and the post id. Without a row, both times start at 0.
        DBBarPostInfo dbBarPostInfo = DatabaseManager.getInstance().getBarPostDao().get(postId);
        if (dbBarPostInfo != null)
        {
            mRequestObjects.add(new RequestObject(dbBarPostInfo.getUpdateTime(), dbBarPostInfo.getStatTime(), dbBarPostInfo.getPostId()));
        }
        else
        {
            mRequestObjects.add(new RequestObject(INITIAL_REQUEST_TIME, INITIAL_REQUEST_TIME, postId));
        }
        this.mForceCheck = forceCheck;
    }


    public GetPostInfoRequest(long threadId, List<RequestObject> requestObjects)
    {
        this.mThreadId = threadId;
        this.mRequestObjects = requestObjects;
        // Full checking is always off for requests built this way, including through build.
        this.mForceCheck = false;
    }


    public static GetPostInfoRequest build(long threadId, List<Long> postIds)
    {
        // The list is passed as null and filled in below, after one database lookup per post id.
        GetPostInfoRequest postInfoRequest = new GetPostInfoRequest(threadId, null);
        List<RequestObject> requestObjects = new ArrayList<RequestObject>();
        for (long postId : postIds)
        {
            RequestObject requestObject;
            DBBarPostInfo dbBarPostInfo = DatabaseManager.getInstance().getBarPostDao().get(postId);
            if (dbBarPostInfo == null)
            {
                requestObject = new RequestObject(INITIAL_REQUEST_TIME, INITIAL_REQUEST_TIME, postId);
            }
            else
            {
                requestObject = new RequestObject(dbBarPostInfo.getUpdateTime(), dbBarPostInfo.getStatTime(), postId);
            }

            requestObjects.add(requestObject);
        }
        postInfoRequest.mRequestObjects = requestObjects;

        return postInfoRequest;
    }


    @Override
    protected void preStartRequest()
    {
        // Context is attached only for a forced check on exactly one post, a case that only the
        // first constructor can produce. The context holds the bar, thread and post ids.
        if (mForceCheck && this.mRequestObjects != null && this.mRequestObjects.size() == 1)
        {
            RequestObject requestObject = mRequestObjects.get(0);
            ObjectId barPostFlag = new ObjectId(mBarId, mThreadId, requestObject.postId);
            this.putContext(this.getId(), barPostFlag);
        }
    }

    @NonNull
    @Override
    protected Message getMessage()
    {
        RequestObjectInfo.Builder builder = new RequestObjectInfo.Builder();
        builder.requestid(this.getId().getProtocolId());
        builder.superiorid(mThreadId);
        Logger.log("threadId=" + mThreadId + ", postIds=" + mRequestObjects.toString());
        List<ObjectInfo> objectInfos = new ArrayList<ObjectInfo>();
        for (RequestObject requestObject : mRequestObjects)
        {
            ObjectInfo$Builder objectInfoBuilder = new ObjectInfo$Builder();
            objectInfoBuilder.objid(requestObject.postId);
            // Each time is checked separately. For example, updateTime 300 with statTime -1 sends
            // only updatetime 300, while cached times of 0 are sent as 0.
            if (requestObject.updateTime != IGNORE_TIME)
            {
                objectInfoBuilder.updatetime(requestObject.updateTime);
            }
            if (requestObject.statTime != IGNORE_TIME)
            {
                objectInfoBuilder.stattime(requestObject.statTime);
            }
            objectInfos.add(objectInfoBuilder.build());
        }
        builder.objs(objectInfos);
        builder.needfullcheck(this.mForceCheck);
        return builder.build();
    }

    @Override
    protected int getRequestCommand()
    {
        return 0x33;
    }

    @Override
    protected int getResponseCommand()
    {
        return 0x33;
    }

    /**
     * Holds one post id with its last known update and stat times. The fields are private but
     * readable here, because the outer class shares access to them.
     */
    public static class RequestObject
    {
        private int updateTime;
        private int statTime;
        private long postId;

        public RequestObject(int updateTime, int statTime, long postId)
        {
            this.updateTime = updateTime;
            this.statTime = statTime;
            this.postId = postId;
        }
    }

}
