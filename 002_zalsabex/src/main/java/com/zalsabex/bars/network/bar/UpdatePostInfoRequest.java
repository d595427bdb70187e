/*
 * Prepares the body for a post update on the DB request path. The constructor serializes a
 * CreatePost with bar, thread and post ids, location and optional extra info, and the base class
 * then reads the sub-command, bytes and extra info through the three overrides. The extra info is
 * those three ids as JSON.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarDBNetworkRequest;
import com.zalsabex.bars.protocol.cmd.CreatePost;
import com.zalsabex.bars.protocol.cmd.CreatePost$Builder;
import com.zalsabex.bars.protocol.cmd.LocationInfo;
import com.zalsabex.bars.protocol.cmd.PostExtraInfo;
import com.zalsabex.bars.protocol.cmd.ThreadExtraInfo;
import okio.ByteString;

import java.util.List;

public class UpdatePostInfoRequest extends TCPBarDBNetworkRequest {
    private int mBarId;
    private long mThreadId;
    private long mPostId;
    private byte[] mData;

    public UpdatePostInfoRequest(int barId, long threadId, long postId, String[] params, LocationInfo locationInfo, List<Integer> mentionedUserIds, PostExtraInfo info, ThreadExtraInfo threadInfo) {
        super(params);
       mBarId = barId;
       mThreadId = threadId;
       mPostId = postId;

       // The body is built once here, so the request id inside it is the value read at
       // construction.
       final CreatePost$Builder builder = new CreatePost$Builder();
       builder.requestid(mRequestId.getValue());
       builder.barid(mBarId);
       builder.threadid(mThreadId);
       builder.postid(mPostId);
       builder.location(locationInfo);
       // A null info, threadInfo or mentionedUserIds leaves that field unset, while locationInfo
       // is always passed to the builder.
       if (info != null) {
            builder.protoinfo(ByteString.of(info.toByteArray()));
       }
       if (threadInfo != null) {
            builder.threadprotoinfo(ByteString.of(threadInfo.toByteArray()));
       }

       if (mentionedUserIds != null) {
            builder.mentionedUserIds(mentionedUserIds);
       }

       mData = builder.build().toByteArray();
    }

    @Override
    protected int getSubCommand() {
        return 50;
    }

    @Override
    protected byte[] getBytes() {
        return mData;
    }

    @Override
    protected String getExtraInfo() {
        return new IDsExtraInfo(mBarId, mThreadId, mPostId).toJson();
    }
}
