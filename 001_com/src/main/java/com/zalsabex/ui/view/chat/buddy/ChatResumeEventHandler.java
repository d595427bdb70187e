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
        // Microphone granted: the call asked for before the permission is started again. Deny and
        // never events clear inviteSent.
        if(host.inviteSent)
            host.prepareFooter();
    }
}
