/*
 * Runnable that schedules one more voice send for a chat. It does this only while the owner still
 * treats the chat as recent.
 */
package com.veltenex.chat;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.loop.LoopDispatcher;

final class ChatRetryTask implements Runnable {

    final ChatSender owner;
    final BBBuddyChat chat;
    final String path;

    ChatRetryTask(ChatSender owner, BBBuddyChat chat, String path) {
        this.owner = owner;
        this.chat = chat;
        this.path = path;
    }

    @Override
    public final void run() {
        // If isRecent is false nothing is scheduled, which ends the retry chain for this chat.
        if (this.owner.isRecent(this.chat)) {
            // The delay is read from the static ChatSender.uploadTimeoutMs each time run()
            // executes, so a changed value affects later retries.
            int uploadTimeout = ChatSender.uploadTimeoutMs;
            LoopDispatcher.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ChatRetryTask.this.owner.sendVoice(ChatRetryTask.this.path, ChatRetryTask.this.chat);
                }
            }, uploadTimeout);
        }
    }
}
