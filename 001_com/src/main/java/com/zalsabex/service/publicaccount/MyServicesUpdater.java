/*
 * Runnable that stores a service list with its version in the account BuddyManager and then posts
 * "on_pa_list_arrived" on the network bus.
 */
package com.zalsabex.service.publicaccount;

import Service.S2C.MyServicesResult;

import com.veltenex.data.RequestId;
import com.veltenex.manager.account.BuddyManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;

final class MyServicesUpdater implements Runnable
{
    final MyServicesResultProcessor processor;

	final MyServicesResult result;

	MyServicesUpdater(final MyServicesResultProcessor processor, final MyServicesResult result)
	{
        this.processor = processor;
		this.result = result;
	}

	@Override
	public final void run()
    {
        BuddyManager.getInstance().handleServiceList(result.services, result.Version);
        
        // The event carries a RequestId only when the reply has one that differs from
        // DEFAULT_REQUESTID; otherwise an empty event is posted, which listeners cannot tie to a
        // request.
        if (result.RequestId != null && !result.RequestId.equals(MyServicesResult.DEFAULT_REQUESTID))
        {
            final RequestId requestId = new RequestId(result.RequestId.longValue());
            BusEvent e1 = new BusEvent(requestId);
            EventBus2.getNetworkBus().postEvent("on_pa_list_arrived", e1);
        }
        else
        {
            BusEvent e1 = new BusEvent();
            EventBus2.getNetworkBus().postEvent("on_pa_list_arrived", e1);
        }
	}
}
