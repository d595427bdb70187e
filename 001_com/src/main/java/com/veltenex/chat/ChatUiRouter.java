/*
 * Routes each non-null bus event's BBBuddyChat to one of two hub UI handlers. It goes to the
 * foreground UI when the active id matches the chat's user id, otherwise to the background UI.
 */
package com.veltenex.chat;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.log.Logger;
import com.veltenex.manager.ActiveIdHolder;
import com.veltenex.manager.hub.ManagerHub;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class ChatUiRouter extends MainThreadListener {

    final ChatSender owner;

    ChatUiRouter(ChatSender owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(BusEvent event) {
        if (event != null) {
            // The cast assumes the event data is a BBBuddyChat.
            BBBuddyChat item = (BBBuddyChat) event.data;
            if (ActiveIdHolder.getInstance().matches(item.getUserId())) {
                Logger.debug("Current UI is for :%d", item.getUserId());
                ManagerHub.getInstance().getForegroundUi().handle(event.data);
                // Returning here keeps the background handler from also receiving a chat that is
                // on screen.
                return;
            }
            ManagerHub.getInstance().getBackgroundUi().handle(event.data);
        }
    }
}
