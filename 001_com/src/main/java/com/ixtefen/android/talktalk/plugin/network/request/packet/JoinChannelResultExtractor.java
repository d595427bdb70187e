/*
 * Reads the JoinChannelResult that JoinChannelResultProcessor stored under "PARAM_RESULT", rather
 * than "data" as the other extractors use.
 */
package com.ixtefen.android.talktalk.plugin.network.request.packet;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.protocol.JoinChannelResult;

public final class JoinChannelResultExtractor {

    public static JoinChannelResult extract(final Event2 event) {
        // A value of another type stored under this key makes the cast throw ClassCastException.
        return (JoinChannelResult) event.get("PARAM_RESULT");
    }
}
