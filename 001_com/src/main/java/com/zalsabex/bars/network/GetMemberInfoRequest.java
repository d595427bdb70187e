/*
 * Requests member info for a set of users in one bar. The bar id goes in as superiorid and each
 * user id becomes one ObjectInfo. Before the request starts, the bar id is attached as context
 * under the request id.
 */
package com.zalsabex.bars.network;

import android.support.annotation.NonNull;

import com.zalsabex.bars.protocol.cmd.ObjectInfo;
import com.zalsabex.bars.protocol.cmd.ObjectInfo$Builder;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GetMemberInfoRequest extends TCPBarRequest
{
    int barId;
    Collection< Integer > userIds;

    public GetMemberInfoRequest(int barId, @NonNull Collection< Integer > userIds )
    {
        this.userIds = userIds;
        this.barId = barId;
    }

    @Override
    protected void preStartRequest()
    {
        // Stores the bar id as context under this request's id; the message itself carries it only
        // as superiorid.
        this.putContext( this.getId(), barId );
    }

    @NonNull
    @Override
    protected Message getMessage()
    {
        RequestObjectInfo.Builder builder = new RequestObjectInfo.Builder();
        builder.superiorid( (long)barId );
        List< ObjectInfo > objs = new ArrayList< ObjectInfo >();
        // Each Integer is unboxed and widened to long, in the collection's iteration order. A null
        // element would fail on unboxing.
        for ( Integer uint : userIds )
        {
            ObjectInfo obj = new ObjectInfo$Builder().objid( (long)( uint ) )
                    .build();
            objs.add( obj );
        }
        builder.objs( objs );
        return builder.requestid( this.getId().getProtocolId() ).build();
    }

    @Override
    protected int getRequestCommand()
    {
        return 0x10;
    }

    @Override
    protected int getResponseCommand()
    {
        return 0x10;
    }
}
