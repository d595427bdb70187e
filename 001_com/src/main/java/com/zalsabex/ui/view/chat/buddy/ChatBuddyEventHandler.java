/*
 * Closes the buddy chat view when a bus event names its chat id.
 */
package com.zalsabex.ui.view.chat.buddy;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class ChatBuddyEventHandler extends MainThreadListener
{
    final BTBuddyChatView host;

    ChatBuddyEventHandler(BTBuddyChatView view)
    {
        host = view;
    }

    @Override
    public final void onEvent(BusEvent event)
    {
        // The chat id is narrowed to int and boxed, so only an Integer payload of equal value
        // triggers finishIfRequired.
        if(event != null && event.data.equals((int) host.chatId))
            host.finishIfRequired();
    }
}
