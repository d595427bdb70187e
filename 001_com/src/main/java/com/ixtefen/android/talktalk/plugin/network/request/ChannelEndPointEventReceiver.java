/*
 * Carries the channel endpoint reply from the event bus back into the ChannelEndPointJob that
 * asked for it. It reacts only to "CHANNEL_ENDPOINT_EVENT", which ChannelEndPointProcessor posts
 * after parsing a command 27 reply.
 */
package com.ixtefen.android.talktalk.plugin.network.request;

import android.content.Context;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.eventbus.EventFilter;
import com.ixtefen.android.eventbus.EventReceiver;
import com.ixtefen.android.talktalk.protocol.ChannelEndPointInfo;

final class ChannelEndPointEventReceiver extends EventReceiver {
    final ChannelEndPointJob job;
    
    ChannelEndPointEventReceiver(ChannelEndPointJob job)
    {
            this.job = job;
    }
    
    @Override
    protected void onEvent(Context context, Event2 incoming)
    {
        // Stores the endpoint before release(), so the value is already in place when the job is
        // released.
        job.endPoint = (ChannelEndPointInfo)(incoming.get("data"));
        job.release();
    }
    
    @Override
    protected EventFilter getFilter()
    {
        EventFilter sFilter = new EventFilter();
        sFilter.addAction("CHANNEL_ENDPOINT_EVENT");
        return sFilter;
    }
}
