/*
 * Runnable that marks a one-to-one chat with state 4, persists it and passes it to the hub's fail
 * handler.
 */
package com.veltenex.chat;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.manager.hub.ManagerHub;
import com.veltenex.orm.main.UserDatabase;

final class ChatFailTask implements Runnable {

    final BBBuddyChat chat;
    final ChatSender owner;

    ChatFailTask(ChatSender owner, BBBuddyChat chat) {
        this.owner = owner;
        this.chat = chat;
    }

    @Override
    public final void run() {
        // The state is set before the DAO update, so the stored row and the object the fail
        // handler receives both hold state 4.
        this.chat.setState(4);
        UserDatabase.getBuddyChatDao().update(this.chat);
        ManagerHub.getInstance().getFailHandler().handle(this.chat);
    }
}
