/*
 * When the changed chat list belongs to the owner's buddyId, reloads the chat cells and then
 * scrolls to the bottom, so the new rows exist before the scroll.
 */
package com.zalsabex.ui.view.chat.buddy;

import com.veltenex.log.Logger;
import com.veltenex.notify.Listener;

class UserChatListListener implements Listener {

    final BuddyChatViewHost owner;

    /* package */UserChatListListener(BuddyChatViewHost buddyChatViewHost) {
        owner = buddyChatViewHost;
    }

    @Override
    public void fire(Object data) {
        final Integer userId = (Integer) data;
        Logger.d("user chat list :%d changed", userId);
        // Compared with equals on the boxed id; other users' lists are ignored.
        if (userId.equals(owner.buddyId)) {
            owner.reloadChatCells();
            owner.scrollToBottom();
        }
    }
}
