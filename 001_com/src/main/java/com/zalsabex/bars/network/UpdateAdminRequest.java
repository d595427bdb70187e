/*
 * Sends a bar member status update for a user. Before sending it stores an UpdateAdminEvent under
 * the request id as context.
 */
package com.zalsabex.bars.network;

import android.support.annotation.NonNull;

import com.zalsabex.bars.event.UpdateAdminEvent;
import com.zalsabex.bars.protocol.cmd.UpdateBarMember;
import com.squareup.wire.Message;

public class UpdateAdminRequest extends TCPBarRequest
{
    private int mUserId;

    private int mBarId;

    private int mCommonStatus;

    /**
     * Used only for the stored event, never sent in the message.
     */
    private String userName;

    public UpdateAdminRequest(int barId, int userId, int commonStatus, String userName)
    {
        mBarId = barId;
        mUserId = userId;
        mCommonStatus = commonStatus;
        this.userName = userName;
    }

    @Override
    protected void preStartRequest()
    {
        super.preStartRequest();
        // The event's status is derived, not copied: commonStatus 0 gives status 2, while any
        // other value, e.g. 1, gives 0. The message below still sends the original commonStatus.
        int status = 0;
        if (mCommonStatus == 0)
        {
            status = 2;
        }
        else
        {
            status = 0;
        }

        UpdateAdminEvent event = new UpdateAdminEvent(getId(), status, mUserId, userName, mBarId);
        putContext(getId(), event);
    }

    @NonNull
    @Override
    protected Message getMessage()
    {
        UpdateBarMember.Builder b = new UpdateBarMember.Builder();
        b.barid(mBarId).userid(mUserId).status(mCommonStatus);
        b.requestid(getId().toProtoId());
        return b.build();
    }

    @Override
    protected int getRequestCommand()
    {
        return 19;
    }

    @Override
    protected int getResponseCommand()
    {
        return 19;
    }
}
