/*
 * Handles batched user-info replies under command 138: the reply's request id keys both the stored
 * results and the "user_info_list" event. The event's CommandResult carries status 0 on arrival
 * and -1 on timeout, so listeners tell the two apart by status under one event name.
 */
package com.zalsabex.account.user;

import Auth.Buddy.S2C.RequestUserInfoListResult;

import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.data.RequestId;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.result.CommandResult;
import com.veltenex.protocol.ResponseHandler;
import java.io.IOException;

public final class UserInfoListResultProcessor extends ResponseHandler
{
    @Override
    public final int getCommand()
    {
        return 138;
    }

    @Override
    public final void handleResponse(final byte[] buffer, final int length) throws IOException
    {
        final RequestUserInfoListResult response = MediaProtocol.parser.parseFrom(buffer, 0, length, RequestUserInfoListResult.class);
        final RequestId id = new RequestId(response.RequestId.longValue());

        // The request key goes to the base class's reportError before the results are saved and
        // the event is posted.
        reportError(id.getKey());

        UserInfoManager.getInstance().saveRequestResults(id, response.UserInfos);

        CommandResult result = new CommandResult(response.RequestId, 0);

        EventBus2.post("user_info_list", result, BusType.NETWORK_BUS);
    }

    @Override
    protected final void onTimeoutMessage(String requestId)
    {
        // A timeout only has the string id, so it is turned back into a numeric id through
        // RequestId to match the id carried on success.
        CommandResult result = new CommandResult(Long.valueOf(new RequestId(requestId).getId()), -1);

        EventBus2.post("user_info_list", result, BusType.NETWORK_BUS);
    }

    @Override
    public final int getErrorCommand()
    {
        return 138;
    }
}
