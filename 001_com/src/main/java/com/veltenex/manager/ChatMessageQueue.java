/*
 * Feeds buddy chats through the base send queue. A chat stays valid while its timestamp is within
 * 600 seconds of now, and sending hands it to AuthRequests asynchronously. Both shutdown and
 * timeout pass the chat to ChatSender.confirmSent and drop its message id from the queue.
 * Non-fatal errors go to ConnectionManager, and app termination calls shutdownAll.
 */
package com.veltenex.manager;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.chat.ChatSender;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.queue.BaseSendQueue;
import com.veltenex.net.AuthRequests;

public final class ChatMessageQueue extends BaseSendQueue {
    private static ChatMessageQueue instance = new ChatMessageQueue();

    @Override
    protected final boolean __isItemValid(Object obj) {
        // Math.abs accepts times on either side of now: with now at 1000, a timestamp of 400 or
        // 1600 passes and 399 fails.
        BBBuddyChat bbbuddychat = (BBBuddyChat) obj;
        // Only chats from the last ten minutes are still worth sending
        return Math.abs(TimeUtils.currentUnixSeconds() - bbbuddychat.getTimestamp()) <= 600L;
    }

    @Override
    protected final void __send(Object obj) {
        BBBuddyChat bbbuddychat = (BBBuddyChat) obj;
        AuthRequests.getInstance().sendChatAsync(bbbuddychat);
    }

    @Override
    protected final void _onItemShutdown(Object obj) {
        removeChat((BBBuddyChat) obj);
    }

    @Override
    protected final void _onItemTimeout(Object obj) {
        removeChat((BBBuddyChat) obj);
    }

    public static ChatMessageQueue getInstance() {
        return instance;
    }

    private ChatMessageQueue() {
    }

    private void removeChat(BBBuddyChat bbbuddychat) {
        ChatSender.getInstance();
        ChatSender.confirmSent(bbbuddychat);
        removeMsg(bbbuddychat.getMsgid());
    }
	
	@Override
	protected final void __onNonFatalError() {
		ConnectionManager.getInstance().handleNonFatalError();
	}

    @Override
    public final void onAppTerminate() {
        shutdownAll();
    }
}
