/*
 * Reads back the LeaveChannelResult that LeaveChannelHandler stores under the "data" key; an event
 * holding another type there fails the cast.
 */
package com.ixtefen.android.talktalk.plugin.network.handler.event;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.protocol.LeaveChannelResult;

public final class LeaveChannelEvents {
    public static LeaveChannelResult getLeaveChannelResult(Event2 event) {
        return (LeaveChannelResult) event.get("data");
    }
}
