/*
 * Event bus receiver limited to "PhoneCallEvent" actions: getFilter builds that filter, and
 * onEvent checks the name again before reading the call state with PhoneCallEvents.
 */
package com.ixtefen.android.talktalk.plugin;

import android.content.Context;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.eventbus.EventFilter;
import com.ixtefen.android.eventbus.EventReceiver;
import com.ixtefen.android.talktalk.plugin.service.PhoneCallEvents;

/**
 * Forwards the phone call state from each matching event to the activity through applyMute.
 */
final class PhoneCallEventReceiver extends EventReceiver {
    final TencentPlayerActivity activity;

    PhoneCallEventReceiver(TencentPlayerActivity activity) {
        super();
        this.activity = activity;
    }

    protected final void onEvent(Context context, Event2 event) {
        // Events with any other name match no case and are ignored.
        switch(event.getName()) {
            case "PhoneCallEvent": {
                TencentPlayerActivity.applyMute(this.activity, PhoneCallEvents.getPhoneCallState(event));
            }
        }
    }

    /**
     * A fresh filter is built on each call; an action added here also needs a matching case in
     * onEvent, or its events are dropped.
     */
    protected final EventFilter getFilter() {
        EventFilter filter = new EventFilter();
        filter.addAction("PhoneCallEvent");
        return filter;
    }
}
