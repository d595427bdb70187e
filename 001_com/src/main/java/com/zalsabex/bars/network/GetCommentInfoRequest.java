/*
 * Requests info for one or more comments under a single post, optionally with full checking.
 * Before the request starts, it attaches an ObjectId context that describes the post and, only
 * when full checking is on for a single comment, that comment too. getMessage turns the comment id
 * list into ObjectInfo entries, with the post id as superiorid.
 */
package com.zalsabex.bars.network;

import android.support.annotation.NonNull;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.protocol.cmd.ObjectInfo;
import com.zalsabex.bars.protocol.cmd.ObjectInfo$Builder;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GetCommentInfoRequest extends TCPBarRequest
{
    private List<Long> mCommentIdList;

    private long mPostId;

    private boolean mNeedFullCheck = false;


    public GetCommentInfoRequest(long postId, long commentId, boolean needFullCheck)
    {
        this.mPostId = postId;
        // Arrays.asList wraps the boxed id in a fixed-size one-element list.
        this.mCommentIdList = Arrays.asList(commentId);
        this.mNeedFullCheck = needFullCheck;
    }


    public GetCommentInfoRequest(long postId, List<Long> commentIdList)
    {
        this.mPostId = postId;
        this.mCommentIdList = commentIdList;
        // Requests built from a list never ask for full checking.
        this.mNeedFullCheck = false;
    }


    @NonNull
    @Override
    protected Message getMessage()
    {
        RequestObjectInfo.Builder builder = new RequestObjectInfo.Builder();
        builder.superiorid(this.mPostId);

        ArrayList<ObjectInfo> objectInfoList = new ArrayList<>();
        // A null or empty list still sends an empty objs list rather than leaving the field out.
        if (mCommentIdList != null && mCommentIdList.size() > 0)
        {
            for (Long commentId : mCommentIdList)
            {
                ObjectInfo objectInfo = new ObjectInfo$Builder().objid(commentId).build();
                objectInfoList.add(objectInfo);
            }
        }

        builder.objs(objectInfoList);
        builder.requestid(this.getId().getProtocolId());
        builder.needfullcheck(mNeedFullCheck);
        return builder.build();
    }

    @Override
    protected void preStartRequest()
    {
        long commentId = -1;
        // The comment id stays -1 unless full checking was asked for with exactly one comment. For
        // example, ids [7] with full check give -1, -1, postId, 7, while ids [7, 8] give a comment
        // id of -1.
        if (mNeedFullCheck && mCommentIdList != null && mCommentIdList.size() == 1)
        {
            commentId = mCommentIdList.get(0);
        }
        ObjectId barPostFlag = new ObjectId(-1, -1, mPostId, commentId);
        putContext(mRequestId, barPostFlag);
    }

    @Override
    protected int getRequestCommand()
    {
        return 0x41;
    }

    @Override
    protected int getResponseCommand()
    {
        return 0x41;
    }
}
