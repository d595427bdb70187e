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
        // Microphone refused: the pending call is dropped, so a later grant starts no call.
        host.inviteSent = false;
    }
}
