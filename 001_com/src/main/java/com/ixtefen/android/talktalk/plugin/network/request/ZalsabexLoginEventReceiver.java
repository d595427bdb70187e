/*
 * Receives the command 9 login reply from the bus and passes it to the ZalsabexLoginJob that owns
 * this receiver; getFilter limits it to the one action ZalsabexLoginProcessor posts.
 */
package com.ixtefen.android.talktalk.plugin.network.request;

import android.content.Context;

import com.veltenex.log.Logger;
import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.eventbus.EventFilter;
import com.ixtefen.android.eventbus.EventReceiver;
import com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse;

/**
 * Hands each "ZalsaBexLoginEvent" posted by ZalsabexLoginProcessor back to its job.
 */
final class ZalsabexLoginEventReceiver extends EventReceiver
{
	final ZalsabexLoginJob job;
	ZalsabexLoginEventReceiver(ZalsabexLoginJob job)
	{
		this.job = job;
	}
	
    @Override
    protected void onEvent(Context context, Event2 event)
    {
    	Logger.debug("LOGIN JOB -- move response done --");
    	// The response is written before release(), so it is in place when the job is released.
    	job.response = (ZalsabexLoginResponse) event.get("data");
    	job.release();
    }

    @Override
    protected EventFilter getFilter()
    {
        EventFilter sFilter = new EventFilter();
        sFilter.addAction("ZalsaBexLoginEvent");
        return sFilter;
    }
}
