/*
 * Builds discussion sessions for ChatStore under the "discussion" key, passing the full long id
 * through, unlike the club factory, which narrows it to int.
 */
package com.zalsabex.features;

import com.veltenex.discussion.GroupChatInfo;
import com.veltenex.chat.DiscussionSession;
import com.veltenex.chat.SessionFactory;

final class DiscussionSessionFactory implements SessionFactory {
    final ChatSessionManager manager;

    DiscussionSessionFactory(ChatSessionManager manager) {
        this.manager = manager;
    }

    @Override
    public final GroupChatInfo createSession(long session) {
        return new DiscussionSession(session);
    }
}
