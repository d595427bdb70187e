/*
 * Requests info on one user: a RequestObjectInfo holding a single ObjectInfo whose objid is the
 * user id.
 */
package com.zalsabex.bars.network;

import android.support.annotation.NonNull;

import com.zalsabex.bars.protocol.cmd.ObjectInfo;
import com.zalsabex.bars.protocol.cmd.ObjectInfo$Builder;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.squareup.wire.Message;

import java.util.Arrays;

public class UserStatsRequest extends TCPBarRequest
{
    private int userId;

    public UserStatsRequest(int userId)
    {
        super();
        this.userId = userId;
    }

    @NonNull
    @Override
    protected Message getMessage()
    {
        RequestObjectInfo.Builder b = new RequestObjectInfo.Builder();
        // Only objid is set; the int user id is widened to long for it.
        ObjectInfo info = new ObjectInfo$Builder().objid((long) userId).build();
        // The list always has exactly one entry.
        b.requestid(this.getId().toProtoId()).objs(Arrays.asList(info));
        return b.build();
    }

    @Override
    protected int getRequestCommand()
    {
        return 96;
    }

    @Override
    protected int getResponseCommand()
    {
        return 96;
    }
}
