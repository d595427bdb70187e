/*
 * Requests one page of up to 40 members of a bar. Before the request starts, it attaches a
 * MemberListExtraInfo holding the bar id and a save-to-database flag as context.
 */
package com.zalsabex.bars.network;

import android.support.annotation.NonNull;

import com.zalsabex.bars.protocol.cmd.CursorInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.squareup.wire.Message;

public class GetMemberListRequest extends TCPBarRequest
{
    private int barId;
    private int start;

    public final static int NUM = 40;
    public final static int CURSOR_START_INIT = -1;

    private boolean mSaveDB ;


    public GetMemberListRequest(int barId, boolean saveDB)
    {
        // Delegates with start 0 and then replaces it with CURSOR_START_INIT, so this constructor
        // always builds a request with no start position.
        this(barId, 0);
        mSaveDB = saveDB;
        this.start = CURSOR_START_INIT;
    }

    /**
     * Requests made with this constructor keep mSaveDB at its default of false.
     */
    public GetMemberListRequest(int barId, int start)
    {
        this.barId = barId;
        this.start = start;
    }


    @Override
    protected void preStartRequest()
    {
        super.preStartRequest();

        MemberListExtraInfo memberListExtraInfo = new MemberListExtraInfo(this.mSaveDB, barId);
        this.putContext(getId() , memberListExtraInfo);
    }

    @NonNull
    @Override
    protected Message getMessage()
    {
        CursorInfo.Builder builder = new CursorInfo.Builder().size(NUM);
        // Size 40 is always sent, and start is added only when it is not -1. For example, start 80
        // sends start 80 and size 40.
        if (this.start != CURSOR_START_INIT)
        {
            builder.start( this.start );
        }

        RequestObjectList.Builder builder1 = new RequestObjectList.Builder();
        builder1.objid( (long) barId )
                .cursor( builder.build() ).requestid( getId().getProtocolId() );

        return builder1.build();

    }

    @Override
    protected int getRequestCommand()
    {
        return 0x17;
    }

    @Override
    protected int getResponseCommand()
    {
        return 0x17;
    }

    /**
     * This is the context value stored under the request id. The true initializer of mNeedSaveDB
     * is always overwritten by the constructor.
     */
    public static class MemberListExtraInfo
    {
        public boolean mNeedSaveDB = true ;
        public int mBarId ;

        public MemberListExtraInfo(boolean needSaveDB, int barId)
        {
            mNeedSaveDB = needSaveDB;
            mBarId = barId;
        }
    }
}
