/*
 * Reads the ForceLeaveChannel that ForceLeaveChannelHandler stores under "data"; an event holding
 * another type there throws ClassCastException.
 */
package com.ixtefen.android.talktalk.plugin.network.handler.event;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.protocol.ForceLeaveChannel;

public final class ForceLeaveChannelEvents {

    public static ForceLeaveChannel getForceLeaveChannel(Event2 re) {
        return (ForceLeaveChannel) re.get("data");
    }
}
