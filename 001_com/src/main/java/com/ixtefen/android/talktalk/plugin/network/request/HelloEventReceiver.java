/*
 * Feeds keep-alive replies back into a HelloJob: it listens for "lobby_keep_alive", which
 * HelloProcessor posts, records whether a result came with the event, then releases the job.
 */
package com.ixtefen.android.talktalk.plugin.network.request;

import android.content.Context;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.eventbus.EventFilter;
import com.ixtefen.android.eventbus.EventReceiver;
import com.ixtefen.android.talktalk.protocol.HelloInfoResult;

final class HelloEventReceiver extends EventReceiver
{
    final HelloJob job;
    
    HelloEventReceiver(HelloJob job)
    {
            this.job = job;
    }
    
    @Override
    protected void onEvent(Context context, Event2 incoming)
    {
        HelloInfoResult result = (HelloInfoResult) (incoming.get("data"));
        
        // A null "data" value counts as not alive; any non-null result counts as alive.
        job.alive = (result != null);

        job.release();
    }
    
    @Override
    protected EventFilter getFilter()
    {
        EventFilter sFilter = new EventFilter();
        sFilter.addAction("lobby_keep_alive");
        return sFilter;
    }
}
