/*
 * Helpers for gift events: buildErrorEvent builds a GiftSendErrorEvent in the same shape that
 * SendGiftResponseHandler posts, with the enum's integer value under "data".
 */
package com.ixtefen.android.talktalk.plugin.network.handler.event;

import android.support.annotation.Nullable;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.plugin.data.GiftInfo;
import com.ixtefen.android.talktalk.protocol.SendGiftResponse.SendGiftErrorType;

public final class GiftErrorEvents {

    public static Event2 buildErrorEvent(SendGiftErrorType errorCode) {
        Event2 event = new Event2("GiftSendErrorEvent");
        event.put("data", errorCode.getValue());
        return event;
    }

    /**
     * Reads the "gift" entry as a GiftInfo; because it is annotated Nullable, callers must handle
     * null.
     */
    @Nullable
    public static GiftInfo getGift(Event2 in) {
        return (GiftInfo) in.get("gift");
    }
}
