package com.zalsabex.ui.view.chat.buddy;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class ChatPauseEventHandler extends MainThreadListener
{
    final BTBuddyChatView host;

    ChatPauseEventHandler(BTBuddyChatView view)
    {
        host = view;
    }

    @Override
    public final void onEvent(BusEvent event)
    {
        // With isActive cleared, later resume events skip the refresh.
        host.isActive = false;
    }
}
