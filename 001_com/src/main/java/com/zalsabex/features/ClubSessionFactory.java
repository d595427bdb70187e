package com.zalsabex.features;

import com.zalsabex.club.data.BTClubSession;
import com.veltenex.discussion.ChatInfo3;
import com.veltenex.chat.SessionFactory;

final class ClubSessionFactory implements SessionFactory {
    final ChatSessionManager manager;

    ClubSessionFactory(ChatSessionManager manager) {
        this.manager = manager;
    }

    @Override
    public final ChatInfo3 createSession(long session) {
        return new BTClubSession((int) session);
    }
}
