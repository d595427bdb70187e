/*
 * Routes each non-null bus event's BBBuddyChat by the chat's user id. When that id matches the
 * active id, the chat goes to the hub's foreground display handler. Otherwise it goes to the
 * background display handler.
 */
package com.veltenex.chat;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.manager.ActiveIdHolder;
import com.veltenex.manager.hub.ManagerHub;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class ChatDisplayRouter extends MainThreadListener {

    final ChatSender owner;

    ChatDisplayRouter(ChatSender owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(BusEvent event) {
        if (event != null) {
            // Exactly one of the two handlers receives the data. The cast assumes the event
            // carries a BBBuddyChat.
            if (ActiveIdHolder.getInstance().matches(((BBBuddyChat) event.data).getUserId())) {
                ManagerHub.getInstance().getForegroundDisplay().handle(event.data);
            } else {
                ManagerHub.getInstance().getBackgroundDisplay().handle(event.data);
            }
        }
    }
}
