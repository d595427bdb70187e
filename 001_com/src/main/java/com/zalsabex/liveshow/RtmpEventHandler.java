/*
 * Listens on the event bus for the five events named in getFilter and turns each into an action on
 * the video activity. The actions are: stopping and closing it, reporting a gift error, refreshing
 * the chat room after a currency change, or handling a forced leave from the channel.
 */
package com.zalsabex.liveshow;

import android.content.Context;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.eventbus.EventFilter;
import com.ixtefen.android.eventbus.EventReceiver;
import com.ixtefen.android.talktalk.plugin.data.GiftInfo;
import com.ixtefen.android.talktalk.plugin.network.handler.event.ForceLeaveChannelEvents;
import com.ixtefen.android.talktalk.plugin.network.handler.event.GiftErrorEvents;
import com.ixtefen.android.talktalk.plugin.service.PhoneCallEvents;

/**
 * handles the event bus events of the video activity
 */
final class RtmpEventHandler extends EventReceiver {
    final RtmpVideoActivity activity;

    RtmpEventHandler(RtmpVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onEvent(Context context, Event2 event) {
        switch (event.getName()) {
            case "PhoneCallEvent":
            {
                // When the call state is false, the activity stays open.
                if (!PhoneCallEvents.getPhoneCallState(event)) {
                    break;
                }
            }
            // a call that rings or is in progress falls through
            case "clear_show_stack":
            {
                // This path is shared by clear_show_stack and by a ringing or active phone call.
                RtmpVideoActivity.stopStreaming(activity);
                activity.finish();
                break;
            }
            case "GiftSendErrorEvent":
            {
                final GiftInfo errorGift = GiftErrorEvents.getGift(event);
                // The error code is read from the data extra and is -1 when the extra is absent.
                activity.handleSendGiftError(event.getInt("data", -1), errorGift);
                break;
            }
            case "UserCurrencyUpdateEvent":
            {
                // The chat room manager may not exist yet, so the refresh is skipped until it
                // does.
                if (activity.chatRoomManager!= null) {
                    activity.chatRoomManager.refresh();
                }
                break;
            }
            case "ForceLeaveChannelEvent":
            {
                activity.onForceLeave(ForceLeaveChannelEvents.getForceLeaveChannel(event));
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected EventFilter getFilter() {
        // Only these actions reach onEvent, so a new case in the switch also needs its action
        // added here.
        EventFilter filter = new EventFilter();
        filter.addAction("GiftSendErrorEvent");
        filter.addAction("clear_show_stack");
        filter.addAction("UserCurrencyUpdateEvent");
        filter.addAction("ForceLeaveChannelEvent");
        filter.addAction("PhoneCallEvent");
        return filter;
    }
}
