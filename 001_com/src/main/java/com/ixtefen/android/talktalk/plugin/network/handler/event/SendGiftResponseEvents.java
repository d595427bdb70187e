/*
 * Reads the SendGiftResponse stored under "data"; this works only for GiftSentEvent, since
 * GiftSendErrorEvent stores an Integer there.
 */
package com.ixtefen.android.talktalk.plugin.network.handler.event;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.protocol.SendGiftResponse;

public final class SendGiftResponseEvents {

    public static SendGiftResponse getSendGiftResponse(Event2 in) {
        return (SendGiftResponse) in.get("data");
    }
}
