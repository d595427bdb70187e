/*
 * Runnable that, when run, does not push directly. It posts a second task to LoopScheduler, and
 * that task pushes the chat into ChatMessageQueue keyed by its msg id.
 */
package com.veltenex.chat;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.ChatMessageQueue;

final class ChatPushTask implements Runnable {

    final ChatSender owner;
    final BBBuddyChat chat;

    ChatPushTask(ChatSender owner, BBBuddyChat chat) {
        this.owner = owner;
        this.chat = chat;
    }

    @Override
    public final void run() {
        LoopScheduler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // The push happens only when the scheduler later runs the posted task, not when
                // this run() returns.
                ChatMessageQueue.getInstance().push(ChatPushTask.this.chat.getMsgid(), ChatPushTask.this.chat);
            }
        });
    }
}
