/*
 * Builds one request for posts spread over several threads, with full checking on. For each post
 * it sends the thread id together with the update and stat times cached in the local database, or
 * 0 when nothing is cached. The id list is attached as context and the database is queried inside
 * getMessage, so every call to getMessage repeats both.
 */
package com.zalsabex.bars.network;

import android.support.annotation.NonNull;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.protocol.cmd.ObjectInfo;
import com.zalsabex.bars.protocol.cmd.ObjectInfo$Builder;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfoEx;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GetPostFromMultipleThreadsRequest extends TCPBarRequest
{
    private List<ObjectId> objectIds;

    public GetPostFromMultipleThreadsRequest(List<ObjectId> objectIds)
    {
        this.objectIds = objectIds;
    }

    @NonNull
    @Override
    protected Message getMessage()
    {
        RequestObjectInfoEx.Builder builder = new RequestObjectInfoEx.Builder();
        builder.requestid(getId().getProtocolId()).needfullcheck(true);
        List<ObjectInfo> objs = new ArrayList<>();
        List<Long> postIds = new ArrayList<>();
        for (ObjectId objectId : objectIds)
        {
            // Post ids are gathered first so the database is read in one batch lookup rather than
            // once per post.
            postIds.add(objectId.getPostId());
        }

        // The full ObjectId list, not just the post ids, is stored as context under this request's
        // id.
        this.putContext(this.getId(), objectIds);
        HashMap<Long, DBBarPostInfo> dbBarPostInfoHashMap = DatabaseManager.getInstance().getBarPostDao().get(postIds);

        for (ObjectId objectId : objectIds)
        {
            long postId = objectId.getPostId();
            ObjectInfo$Builder objectInfoBuilder =
                    new ObjectInfo$Builder().objid(postId)
                            .superiorid(objectId.getThreadId());

            // A null map, or a post with no cached row, falls back to times of 0. For example, a
            // post cached with times 120 and 95 sends those values, while an uncached post sends 0
            // and 0. Duplicate post ids share the same cached row.
            if (dbBarPostInfoHashMap != null && dbBarPostInfoHashMap.containsKey(postId))
            {
                DBBarPostInfo dbBarPostInfo = dbBarPostInfoHashMap.get(postId);
                objectInfoBuilder.updatetime(dbBarPostInfo.getUpdateTime()).stattime(dbBarPostInfo.getStatTime());
            }
            else
            {
                objectInfoBuilder.updatetime(0).stattime(0);
            }
            ObjectInfo objectInfo = objectInfoBuilder.build();
            objs.add(objectInfo);
        }
        builder.objs(objs);

        return builder.build();
    }

    @Override
    protected int getRequestCommand()
    {
        return 0x36;
    }

    @Override
    protected int getResponseCommand()
    {
        return 0x36;
    }
}
