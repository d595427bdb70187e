package com.zalsabex.ui.view.chat.buddy;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class ChatStopEventHandler extends MainThreadListener
{
    final BTBuddyChatView host;

    ChatStopEventHandler(BTBuddyChatView view)
    {
        host = view;
    }

    @Override
    public final void onEvent(BusEvent event)
    {
        // Same as pause: clearing isActive stops resume events from refreshing.
        host.isActive = false;
    }
}
