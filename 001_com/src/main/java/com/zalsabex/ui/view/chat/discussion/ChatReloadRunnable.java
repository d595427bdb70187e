/*
 * When run, refreshes the vote state of a chat view and then redraws the whole view.
 */
package com.zalsabex.ui.view.chat.discussion;

final class ChatReloadRunnable implements Runnable
{
    final BTDiscussionChatView chatView;

    ChatReloadRunnable(final BTDiscussionChatView btdiscussionchatview)
    {
        chatView = btdiscussionchatview;
    }

    /**
     * Keeps no state of its own. Each run works on the chat view given at construction, in this
     * fixed order.
     */
    @Override
    public final void run()
    {
        BTDiscussionChatView.refreshVote(chatView);
        chatView.refreshView();
    }
}
