/*
 * Reads the UserFollowInfoReply that UserFollowInfoProcessor stored under "data" out of a
 * UserFollowInfoEvent.
 */
package com.ixtefen.android.talktalk.plugin.network.request.packet;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.protocol.UserFollowInfoReply;

public final class UserFollowInfoExtractor {

    public static UserFollowInfoReply extract(final Event2 event) {
        // A value of another type makes this cast throw ClassCastException.
        return (UserFollowInfoReply)event.get("data");
    }
}
