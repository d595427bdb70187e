/*
 * Builds club sessions for ChatStore, which registers this factory under the "club" key.
 */
package com.zalsabex.features;

import com.zalsabex.club.data.BTClubSession;
import com.veltenex.discussion.GroupChatInfo;
import com.veltenex.chat.SessionFactory;

final class ClubSessionFactory implements SessionFactory {
    final ChatSessionManager manager;

    ClubSessionFactory(ChatSessionManager manager) {
        this.manager = manager;
    }

    @Override
    public final GroupChatInfo createSession(long session) {
        // The long id is narrowed to int, keeping only its low 32 bits: 4294967297L becomes 1.
        return new BTClubSession((int) session);
    }
}
