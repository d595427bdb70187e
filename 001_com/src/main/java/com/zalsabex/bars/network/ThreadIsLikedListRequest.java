/*
 * Asks in a single request about a collection of bar threads, with one ObjectInfo per thread
 * carrying its thread id and its bar id. The set of thread ids sent becomes the request's context.
 * The set is filled while the message is built, and startRequest calls getMessage before
 * preStartRequest, so the stored set already holds every id.
 */
package com.zalsabex.bars.network;

import android.support.annotation.NonNull;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.protocol.cmd.ObjectInfo;
import com.zalsabex.bars.protocol.cmd.ObjectInfo$Builder;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

public class ThreadIsLikedListRequest extends TCPBarRequest
{
    //The thread ids sent in this request
    private HashSet<Long> mThreadIdSet;

    private Collection<ObjectId> mBarThreadIdList;

    public ThreadIsLikedListRequest(@NonNull Collection<ObjectId> barThreads)
    {
        mBarThreadIdList = barThreads;
        mThreadIdSet = new HashSet<>();
    }

    @NonNull
    @Override
    protected Message getMessage()
    {
        RequestObjectInfo.Builder b = new RequestObjectInfo.Builder();
        b.requestid(getId().toProtoId());

        // The list is sized to the input; an empty collection sends an empty objs list and stores
        // an empty set.
        List<ObjectInfo> info = new ArrayList<>(mBarThreadIdList.size());
        for (ObjectId barThread : mBarThreadIdList)
        {
            ObjectInfo$Builder b2 = new ObjectInfo$Builder();
            b2.objid(barThread.getThreadId());
            b2.superiorid((long) barThread.getBarId());
            info.add(b2.build());

            // A thread id given twice yields two ObjectInfo entries but only one set entry.
            mThreadIdSet.add(barThread.getThreadId());
        }

        b.objs(info);
        return b.build();
    }

    @Override
    protected void preStartRequest()
    {
        super.preStartRequest();
        putContext(getId(), mThreadIdSet);
    }

    @Override
    protected int getRequestCommand()
    {
        return 84;
    }

    @Override
    protected int getResponseCommand()
    {
        return 84;
    }
}
