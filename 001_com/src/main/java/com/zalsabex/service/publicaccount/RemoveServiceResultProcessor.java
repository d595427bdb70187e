/*
 * Handles the reply to a service removal: the service id Sid is removed from the account
 * BuddyManager as a one-element list, "on_pa_removed" is posted with Sid as data, and buddy info
 * is refreshed.
 */
package com.zalsabex.service.publicaccount;

import Service.S2C.RemoteRemoveResult;

import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.log.Logger;
import com.veltenex.manager.BuddyManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.protocol.ResponseHandler;

import java.util.ArrayList;

public final class RemoveServiceResultProcessor extends ResponseHandler
{

    @Override
    public final int getCommand()
    {
        return 134;
    }

    @Override
    public final int getErrorCommand()
    {
        return 134;
    }

    @Override
    protected final void handleResponse(final byte[] buffer, final int length) throws Exception
    {
        RemoteRemoveResult result = MediaProtocol.parser.parseFrom(buffer, 0, length, RemoteRemoveResult.class);
        Logger.d("AddServiceRequestResultProcessor:%s", result);

        int sid = result.Sid;
        // removeBuddies takes a list, so the single id is wrapped; capacity 1 matches the one
        // entry.
        ArrayList<Integer> list = new ArrayList<>(1);
        list.add(Integer.valueOf(sid));
        com.veltenex.manager.account.BuddyManager.getInstance().removeBuddies(list);

        BusEvent e2 = new BusEvent();
        e2.data = sid;

        EventBus2.getNetworkBus().postEvent("on_pa_removed", e2);

        // Uses the imported BuddyManager, a different class from the one that removed the id.
        BuddyManager.queryBuddyInfo();
    }

    @Override
    protected final void onTimeoutMessage(final String requestId)
    {
        Logger.error("remote remove service result failed request_id = %s", requestId);
    }
}
