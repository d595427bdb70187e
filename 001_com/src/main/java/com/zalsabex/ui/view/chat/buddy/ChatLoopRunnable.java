package com.zalsabex.ui.view.chat.buddy;

/**
 * Posted by ChatLoopFireListener when the online status of users changes: redraws the chat rows
 * so they show the new status.
 */
final class ChatLoopRunnable implements Runnable
{
    final ChatLoopFireListener listener;

    ChatLoopRunnable(ChatLoopFireListener fireListener)
    {
        listener = fireListener;
    }

    @Override
    public final void run()
    {
        listener.host.show();
    }
}
