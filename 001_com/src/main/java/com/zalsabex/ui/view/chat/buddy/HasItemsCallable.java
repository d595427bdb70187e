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
        // Yields true when ChatStore holds at least one item for the host's buddyId.
        return ChatStore.getItems(host.buddyId).size() > 0;
    }
}
