/*
 * Turns "NetworkStatusEvent" bus events, whose "data" is a ConnectionState, into the outcome
 * NetworkReadyWaiter is waiting for.
 */
package com.ixtefen.android.talktalk.plugin.network.request;

import android.content.Context;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.eventbus.EventFilter;
import com.ixtefen.android.eventbus.EventReceiver;
import com.ixtefen.android.talktalk.plugin.network.ConnectionState;

final class NetworkStatusEventReceiver extends EventReceiver
{
    final NetworkReadyWaiter owner;
    
    NetworkStatusEventReceiver(NetworkReadyWaiter owner)
    {
        this.owner = owner;
    }
    
    @Override
    protected void onEvent(Context context, Event2 incoming)
    {
        final ConnectionState state = (ConnectionState) incoming.get("data");
        // CONNECTED and CONNECTION_FAIL each end the wait; any other state is ignored and the
        // waiter keeps waiting until its timeout. connected is written before countDown, so the
        // waiter reads the matching value once await returns.
        if (state == ConnectionState.CONNECTED)
        {
            owner.connected = true;
            owner.latch.countDown();
        } else if (state == ConnectionState.CONNECTION_FAIL)
        {
            owner.connected = false;
            owner.latch.countDown();
        }
    }

    @Override
    protected EventFilter getFilter()
    {
        EventFilter filter = new EventFilter();
        filter.addAction("NetworkStatusEvent");
        return filter;
    }
}
