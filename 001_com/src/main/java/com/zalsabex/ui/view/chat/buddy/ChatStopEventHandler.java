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
        // Same as deny: clearing inviteSent keeps a later grant from starting the call.
        host.inviteSent = false;
    }
}
