/*
 * Refreshes the chat view's host on every bus event, with no check on the event or on viewHost.
 */
package com.zalsabex.ui.view.chat.buddy;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class ChatRefreshEventHandler extends MainThreadListener
{
    final BTBuddyChatView host;

    ChatRefreshEventHandler(BTBuddyChatView view)
    {
        host = view;
    }

    @Override
    public final void onEvent(BusEvent event)
    {
        host.viewHost.refresh();
    }
}
