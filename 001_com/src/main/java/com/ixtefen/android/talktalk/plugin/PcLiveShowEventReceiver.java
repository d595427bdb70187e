/*
 * Routes event-bus events to a PcLiveShowActivity. getFilter subscribes the receiver to eight
 * event names, and onEvent maps each one to an activity call. The calls cover channel join
 * results, forced leaves, kick results, the kicked and join-error dialogs, finishing on media stop
 * and muting during phone calls. Each event is handled only while the activity's stream service is
 * bound and reports the activity's own session id; events for any other session are dropped.
 */
package com.ixtefen.android.talktalk.plugin;

import android.content.Context;

import com.ixtefen.android.eventbus.EventFilter;
import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.eventbus.EventReceiver;
import com.ixtefen.android.talktalk.plugin.network.handler.event.ForceLeaveChannelEvents;
import com.ixtefen.android.talktalk.plugin.service.JoinChannelEvents;
import com.ixtefen.android.talktalk.plugin.service.PhoneCallEvents;
import com.ixtefen.android.talktalk.protocol.KickUserResult;

final class PcLiveShowEventReceiver extends EventReceiver {
    final PcLiveShowActivity activity;

    PcLiveShowEventReceiver(PcLiveShowActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final void onEvent(Context context, Event2 event) {
        // getSessionId is called on the bound service and equals is called on its result, so a
        // null session id from the service throws NullPointerException. A null activity.sessionId
        // just fails the match.
        if (activity.streamService != null && activity.streamService.getSessionId().equals(activity.sessionId)) {
            switch(event.getName()) {
                case "UiJoinChannelResultEvent":
                    activity.onChannelJoined(JoinChannelEvents.getJoinChannelResult(event));
                    break;
                case "ForceLeaveChannelEvent":
                    activity.onForceLeave(ForceLeaveChannelEvents.getForceLeaveChannel(event));
                    break;
                case "KickUserResultEvent":
                    // The "data" payload must be a KickUserResult or null, or the cast throws
                    // ClassCastException.
                    KickUserResult kickResult = (KickUserResult) event.get("data");
                    activity.onUserKicked(kickResult);
                    break;
                case "KickedJoinChannelResultEvent":
                    activity.showKickedDialog();
                    break;
                case "ErrorJoinChannelResultEvent":
                    activity.showJoinErrorDialog();
                    break;
                case "StopMediaEvent":
                    activity.finish();
                    break;
                case "PhoneCallEvent":
                    // A static helper receives the activity together with the phone-call state
                    // taken from the event.
                    PcLiveShowActivity.applyMute(activity, PhoneCallEvents.getPhoneCallState(event));
                    break;
                case "GiftSendErrorEvent":
                    event.getInt("data", -1);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected final EventFilter getFilter() {
        EventFilter filter = new EventFilter();
        filter.addAction("GiftSendErrorEvent");
        filter.addAction("ForceLeaveChannelEvent");
        filter.addAction("KickUserResultEvent");
        filter.addAction("KickedJoinChannelResultEvent");
        filter.addAction("ErrorJoinChannelResultEvent");
        filter.addAction("UiJoinChannelResultEvent");
        filter.addAction("StopMediaEvent");
        filter.addAction("PhoneCallEvent");
        return filter;
    }
}
