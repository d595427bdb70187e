/*
 * Reads the FollowNotify that FollowNotifyProcessor put under "data" out of a
 * DataFollowSingerEvent.
 */
package com.ixtefen.android.talktalk.plugin.network.request.packet;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.protocol.FollowNotify;

public final class FollowNotifyExtractor {

    public static FollowNotify extract(final Event2 event) {
        // A value of another type makes this cast throw ClassCastException.
        return (FollowNotify)event.get("data");
    }
}
