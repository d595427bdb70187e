/*
 * Callback given to the user-info request in ChatSender.handleArrivedChat for unknown senders;
 * running it shows the buddy-chat notification.
 */
package com.veltenex.chat;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.manager.NotificationHelper;

final class SaveChatTask implements Runnable {

    final ChatSender owner;

    final BBBuddyChat chat;

    SaveChatTask(ChatSender manager, BBBuddyChat chat2) {
        owner = manager;
        chat = chat2;
    }

    @Override
    public final void run() {
        NotificationHelper.getInstance().notifyBuddyChat(chat);
    }

}
