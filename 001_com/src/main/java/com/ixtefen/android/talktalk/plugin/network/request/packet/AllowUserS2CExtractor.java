/*
 * Reads the AllowUserS2CAction that AllowUserS2CProcessor stored under the "data" key of an
 * EVENT_ALLOW_USER event.
 */
package com.ixtefen.android.talktalk.plugin.network.request.packet;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.protocol.AllowUserS2CAction;

public final class AllowUserS2CExtractor {

    public static AllowUserS2CAction extract(final Event2 event) {
        // A value of another type stored under "data" makes this cast throw ClassCastException.
        return (AllowUserS2CAction) event.get("data");
    }
}
