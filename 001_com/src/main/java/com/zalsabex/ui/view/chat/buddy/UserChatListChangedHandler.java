/*
 * Registered by BuddyChatViewHost for the "WHISPER_TIMER_STOP" bus event, it rebuilds the chat
 * rows when the event names this chat's buddy.
 */
package com.zalsabex.ui.view.chat.buddy;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.log.Logger;

final class UserChatListChangedHandler extends MainThreadListener
{
    final BuddyChatViewHost host;

    UserChatListChangedHandler(BuddyChatViewHost viewHost)
    {
        host = viewHost;
    }

    @Override
    public final void onEvent(BusEvent event)
    {
        // Payloads that are not an Integer are ignored.
        if((event.data instanceof Integer))
        {
            Integer userId = (Integer) event.data;
            Logger.d("user chat list :%d changed", userId);
            // Other users' ids are only logged, and the rows are rebuilt for the matching id
            // alone.
            if(userId.equals(host.buddyId))
                host.reloadChatCells();
        }
    }
}
