/*
 * Builds the CreatePost message that updates an existing post: its bar, thread and post ids,
 * location, an optional mention list and optional extra info blocks. It passes the image urls to
 * the TCPBarDBRequest constructor and gives it, through getExtraInfo, a JSON form of the same
 * three ids. The response command is the value TCPBarRequest treats as awaiting no reply payload.
 */
package com.zalsabex.bars.network;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.protocol.cmd.CreatePost;
import com.zalsabex.bars.protocol.cmd.CreatePost$Builder;
import com.zalsabex.bars.protocol.cmd.LocationInfo;
import com.zalsabex.bars.protocol.cmd.PostExtraInfo;
import com.zalsabex.bars.protocol.cmd.ThreadExtraInfo;
import com.squareup.wire.Message;

import okio.ByteString;

import java.util.List;

public class UpdatePostInfoRequest extends TCPBarDBRequest
{
    private int mBarId;

    private long mThreadId;

    private long mPostId;

    private LocationInfo mLocationInfo;

    private List<Integer> mMentionFriends;

    private PostExtraInfo mPostExtraInfo;

    private ThreadExtraInfo mThreadExtraInfo;

    /**
     * Only threadExtraInfo is marked nullable, but getMessage also skips a null postExtraInfo or
     * mentionedFriends.
     */
    public UpdatePostInfoRequest(int barId, long threadId, long postId, String[] imageUrl, LocationInfo locationInfo, List<Integer> mentionedFriends, PostExtraInfo postExtraInfo, @Nullable ThreadExtraInfo threadExtraInfo)
    {
        super(imageUrl);
        mBarId = barId;
        mThreadId = threadId;
        mPostId = postId;
        mLocationInfo = locationInfo;
        mMentionFriends = mentionedFriends;
        mPostExtraInfo = postExtraInfo;
        mThreadExtraInfo = threadExtraInfo;
    }

    @Override
    protected String getExtraInfo()
    {
        // Holds the same bar, thread and post ids that getMessage sends, serialized by
        // ObjectId.toJson.
        ObjectId record = new ObjectId(mBarId, mThreadId, mPostId);
        return record.toJson();
    }

    @NonNull
    @Override
    protected Message getMessage()
    {
        CreatePost$Builder b = new CreatePost$Builder();
        b.requestid(mRequestId.toProtoId());
        b.barid(mBarId);
        b.threadid(mThreadId);
        b.postid(mPostId);
        // Location is set even when null, unlike the three optional fields below.
        b.location(mLocationInfo);

        // Optional extras are left out when null. When present, their encoded proto bytes are
        // passed through ByteString.a before being set.
        if (mPostExtraInfo != null)
            b.protoinfo(ByteString.of(mPostExtraInfo.toByteArray()));

        if (mThreadExtraInfo != null)
            b.threadprotoinfo(ByteString.of(mThreadExtraInfo.toByteArray()));

        if (mMentionFriends != null)
            b.mentionedUserIds(mMentionFriends);

        return b.build();
    }

    @Override
    protected int getRequestCommand()
    {
        return 50;
    }

    @Override
    protected int getResponseCommand()
    {
        return NO_RESPONSE_NETWORK_POLICY;
    }
}
