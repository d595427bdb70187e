/*
 * Event-bus receiver that subscribes to three named events and routes each one to the show
 * activity. A gift send error passes an error code and the gift to the activity's handler. A
 * currency update refreshes the chat room manager. A stack-clear event releases the session and
 * then finishes the activity.
 */
package com.zalsabex.liveshow;

import android.content.Context;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.eventbus.EventFilter;
import com.ixtefen.android.eventbus.EventReceiver;
import com.ixtefen.android.talktalk.plugin.data.GiftInfo;
import com.ixtefen.android.talktalk.plugin.network.handler.event.GiftErrorEvents;

final class PcShowEventReceiver extends EventReceiver {
    final PcShowActivity activity;

    PcShowEventReceiver(PcShowActivity activity) {
        this.activity = activity;
    }

    protected final void onEvent(Context context, Event2 event) {
        switch (event.getName()) {
            case "GiftSendErrorEvent":
                GiftInfo gift = GiftErrorEvents.getGift(event);
                // The code is read from the "data" field and defaults to -1 when that field is
                // absent.
                activity.handleSendGiftError(event.getInt("data", -1), gift);
                break;

            case "UserCurrencyUpdateEvent":
                // The manager may not exist yet; in that case the currency update is ignored.
                if (activity.chatRoomManager != null)
                    activity.chatRoomManager.refresh();
                break;

            case "clear_show_stack":
                activity.releaseSession();
                activity.finish();
                break;
        }
    }

    protected final EventFilter getFilter() {
        EventFilter filter = new EventFilter();

        filter.addAction("GiftSendErrorEvent");
        filter.addAction("clear_show_stack");
        filter.addAction("UserCurrencyUpdateEvent");

        return filter;
    }
}
