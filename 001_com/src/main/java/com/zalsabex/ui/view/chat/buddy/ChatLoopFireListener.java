/*
 * Registered by BuddyChatViewHost on the online-status notifier. Each notification posts a new
 * ChatLoopRunnable wrapping this listener to LoopScheduler.
 */
package com.zalsabex.ui.view.chat.buddy;

import com.veltenex.loop.LoopScheduler;
import com.veltenex.notify.Listener;

final class ChatLoopFireListener
    implements Listener
{
    final BuddyChatViewHost host;

    ChatLoopFireListener(BuddyChatViewHost viewHost)
    {
        host = viewHost;
    }

    @Override
    public final void fire(Object value)
    {
        LoopScheduler scheduler = LoopScheduler.getInstance();
        ChatLoopRunnable runnable = new ChatLoopRunnable(this);
        scheduler.post(runnable);
    }
}
