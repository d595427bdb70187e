package com.zalsabex.ui.view.chat.buddy;

import com.veltenex.chat.ChatStore;

import java.util.concurrent.Callable;

final class HasItemsCallable implements Callable
{
    final BTBuddyChatConfigView host;

    HasItemsCallable(BTBuddyChatConfigView view)
    {
        host = view;
    }

    @Override
    public final Object call()
    {
        // Yields true when at least one chat with the host's buddy is stored.
        return com.veltenex.orm.main.UserDatabase.getChatDao().queryRecentChats(host.userId, 0, 1L).size() > 0;
    }
}
