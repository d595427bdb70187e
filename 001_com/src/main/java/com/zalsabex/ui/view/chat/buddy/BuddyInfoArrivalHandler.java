/*
 * Redraws the owner's chat view on the main thread when buddy info arrives, first logging the
 * request id carried by the event's UserSearchRequest payload.
 */
package com.zalsabex.ui.view.chat.buddy;

import com.veltenex.chatcodec.UserSearchRequest;
import com.veltenex.log.Logger;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

class BuddyInfoArrivalHandler extends MainThreadListener {

    final BuddyChatViewHost owner;

    /* package */BuddyInfoArrivalHandler(BuddyChatViewHost buddyChatViewHost) {
        super();
        owner = buddyChatViewHost;
    }

    @Override
    public void onEvent(BusEvent event) {
        // A null event does nothing; any other event both logs and refreshes.
        if (event != null) {
            Logger.d("onBuddyInfoArrival %d", ((Integer) ((UserSearchRequest) event.data).getRequestId()).intValue());
            BuddyChatViewHost.refreshChatView(owner);
        }
    }
}
