/*
 * Runs the chat view's refreshMessages when executed, for posting to a scheduler.
 */
package com.zalsabex.ui.view.chat.buddy;

final class ChatRefreshRunnable
    implements Runnable
{
    final BTBuddyChatView host;

    ChatRefreshRunnable(BTBuddyChatView view)
    {
        host = view;
    }

    @Override
    public final void run()
    {
        host.refreshMessages();
    }
}
