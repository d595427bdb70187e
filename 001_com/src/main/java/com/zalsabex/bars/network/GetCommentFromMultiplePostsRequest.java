/*
 * Builds a single protocol message that asks for several comments at once, each paired with its
 * own post id, with full checking always turned on. Request and response use the same command
 * code.
 */
package com.zalsabex.bars.network;

import android.support.annotation.NonNull;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.protocol.cmd.ObjectInfo;
import com.zalsabex.bars.protocol.cmd.ObjectInfo$Builder;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfoEx;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public class GetCommentFromMultiplePostsRequest extends TCPBarRequest
{
    private List<ObjectId> objectIds;

    public GetCommentFromMultiplePostsRequest(List<ObjectId> objectIds)
    {
        this.objectIds = objectIds;
    }

    @Override
    protected int getRequestCommand()
    {
        return 0x45;
    }

    @Override
    protected int getResponseCommand()
    {
        return 0x45;
    }

    @NonNull
    @Override
    protected Message getMessage()
    {
        RequestObjectInfoEx.Builder builder = new RequestObjectInfoEx.Builder();
        builder.requestid(getId().getProtocolId()).needfullcheck(true);
        List<ObjectInfo> objs = new ArrayList<>();
        // Adds one ObjectInfo per input id, in input order. The comment id becomes objid and its
        // post id becomes superiorid, so comments from different posts can share one request. An
        // empty list yields a message with no objects.
        for (ObjectId objectId : objectIds)
        {
            ObjectInfo objectInfo = new ObjectInfo$Builder()
                    .objid(objectId.getCommentId())
                    .superiorid(objectId.getPostId()).build();
            objs.add(objectInfo);
        }
        builder.objs(objs);
        return builder.build();
    }
}
