/*
 * Handles the reply to a service subscription request. An Action of 1 means rejection and posts
 * "on_pa_add_fail"; any other or missing Action counts as approval, which adds the service through
 * the account BuddyManager, posts "on_pa_add_success" and then refreshes buddy info. Both events
 * carry the service id Sid as data.
 */
package com.zalsabex.service.publicaccount;

import Service.S2C.RemoteAddResult;

import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.log.Logger;
import com.veltenex.manager.BuddyManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.protocol.ResponseHandler;

public final class AddServiceResultProcessor extends ResponseHandler
{
    @Override
    public final int getCommand()
    {
        return 133;
    }

    @Override
    public final int getErrorCommand()
    {
        return 133;
    }

    @Override
    protected final void handleResponse(final byte[] buffer, final int length) throws Exception
    {
        RemoteAddResult result = MediaProtocol.parser.parseFrom(buffer, 0, length, RemoteAddResult.class);
        Logger.d("AddServiceRequestResultProcessor:%s", result);

        // The null check comes first because comparing a null boxed Action with 1 would throw on
        // unboxing; a null Action falls to the approval branch.
        if (result.Action != null && result.Action == 1)
        {
            Logger.d("AddService - Rejected");

            BusEvent e2 = new BusEvent();
            e2.data = result.Sid;

            EventBus2.getNetworkBus().postEvent("on_pa_add_fail", e2);

        }
        else
        {
            Logger.d("AddService - Approved");

            // Two classes named BuddyManager are used here: this fully qualified one stores the
            // service, and the imported one queries buddy info.
            com.veltenex.manager.account.BuddyManager.getInstance().addService(result.Sid);

            BusEvent e2 = new BusEvent();
            e2.data = result.Sid;

            EventBus2.getNetworkBus().postEvent("on_pa_add_success", e2);

            BuddyManager.queryBuddyInfo();
        }
    }

    @Override
    protected final void onTimeoutMessage(final String requestId)
    {
        Logger.error("add service result failed request_id = %s", requestId);
    }
}
