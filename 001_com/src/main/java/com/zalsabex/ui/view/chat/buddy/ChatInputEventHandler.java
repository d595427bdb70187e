/*
 * Refreshes the chat view's host on each bus event, skipping the call while viewHost is null.
 */
package com.zalsabex.ui.view.chat.buddy;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class ChatInputEventHandler extends MainThreadListener
{
    final BTBuddyChatView host;

    ChatInputEventHandler(BTBuddyChatView view)
    {
        host = view;
    }

    @Override
    public final void onEvent(BusEvent event)
    {
        if(host.viewHost != null)
            host.viewHost.refresh();
    }
}
