/*
 * Requests a page of a user's posts: a RequestObjectList with the user id as objid and an optional
 * start cursor.
 */
package com.zalsabex.bars.network;

import android.support.annotation.NonNull;

import com.zalsabex.bars.protocol.cmd.CursorInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.squareup.wire.Message;

public class UserPostsRequest extends TCPBarRequest
{
    private int userId;

    private int start;

    public UserPostsRequest(int userId, int start)
    {
        this.userId = userId;
        this.start = start;
    }

    @NonNull
    @Override
    protected Message getMessage()
    {
        RequestObjectList.Builder b = new RequestObjectList.Builder();
        // Start -1 sends no cursor; start 40, for example, sends a cursor whose start is 40.
        CursorInfo cursor = null;
        if (this.start != -1)
        {
            cursor = new CursorInfo.Builder().start(this.start).build();
        }
        b.requestid(this.getId().toProtoId()).objid((long) userId).cursor(cursor);
        return b.build();
    }

    @Override
    protected int getRequestCommand()
    {
        return 98;
    }

    @Override
    protected int getResponseCommand()
    {
        return 98;
    }
}
