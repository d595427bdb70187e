package com.zalsabex.ui.view.chat.buddy;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class ChatResumeEventHandler extends MainThreadListener
{
    final BTBuddyChatView host;

    ChatResumeEventHandler(BTBuddyChatView view)
    {
        host = view;
    }

    @Override
    public final void onEvent(BusEvent event)
    {
        // Refreshes only while the host is active. Pause and stop events clear isActive.
        if(host.isActive)
            host.refresh();
    }
}
