package com.zalsabex.chat.processor2;

import com.zalsabex.appupdate.AppUpdateConfig;
import com.zalsabex.club.manager.BTClubChatManager;
import com.veltenex.app.AppConfig;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.discussion.DiscussionSyncManager;
import com.veltenex.manager.ChatManager;
import com.veltenex.manager.UnreadCountManager;
import com.veltenex.orm.main.UserDatabase;

final class PostLoginSyncTask implements Runnable
{
    @Override
    public final void run() {
        final ChatManager instance = ChatManager.getInstance();
        for (final BBBuddyChat bbBuddyChat : UserDatabase.getBuddyChatDao().loadAll()) {
            instance.removeChatMessage(bbBuddyChat.getMsgid(), bbBuddyChat.getFromId());
        }
        ChatManager.getInstance().resendPendingMessages();
        DiscussionSyncManager.getInstance().syncDiscussions();
        AppUpdateConfig.getInstance();
        AppUpdateConfig.refreshCachedFlags();
        if (AppConfig.betaMode) {
            BTClubChatManager.getInstance().retrySendingMessage();
        }
        // Unread counts are reloaded last, after the message lists have changed.
        UnreadCountManager.getInstance().reload();
    }
}
