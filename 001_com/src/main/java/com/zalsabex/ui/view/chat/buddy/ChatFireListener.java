/*
 * Opens the chat view's attach menu on any notification, whatever value it carries.
 */
package com.zalsabex.ui.view.chat.buddy;

import com.veltenex.notify.Listener;

final class ChatFireListener
    implements Listener
{
    final BTBuddyChatView host;

    ChatFireListener(BTBuddyChatView view)
    {
        host = view;
    }

    @Override
    public final void fire(Object value)
    {
        host.showAttachMenu();
    }
}
