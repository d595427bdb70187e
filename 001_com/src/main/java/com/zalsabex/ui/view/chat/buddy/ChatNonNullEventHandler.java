/*
 * Refreshes the chat view's host for each non-null bus event; viewHost is not checked for null.
 */
package com.zalsabex.ui.view.chat.buddy;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class ChatNonNullEventHandler extends MainThreadListener
{
    final BTBuddyChatView host;

    ChatNonNullEventHandler(BTBuddyChatView view)
    {
        host = view;
    }

    @Override
    public final void onEvent(BusEvent event)
    {
        if(event != null)
            host.viewHost.refresh();
    }
}
