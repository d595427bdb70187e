/*
 * Redraws the topic shown in a chat view's topic bar each time the callback fires.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.veltenex.log.SimpleCallback;

final class ChatViewRefreshCallback implements SimpleCallback
{
    final BTDiscussionChatView chatView;

    ChatViewRefreshCallback(final BTDiscussionChatView btdiscussionchatview)
    {
        chatView = btdiscussionchatview;
    }

    /**
     * The topic bar may not exist yet or any more. A null bar turns the callback into a no-op
     * instead of a crash.
     */
    @Override
    public final void onCallback()
    {
        if (chatView.topicBar != null)
        {
            chatView.topicBar.refreshTopic();
        }
    }
}
