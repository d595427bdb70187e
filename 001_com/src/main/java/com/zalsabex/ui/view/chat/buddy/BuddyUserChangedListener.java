/*
 * Redraws the owner's chat view when the notified BBBuddyChat's user id equals the owner's
 * buddyId; chats of other users are ignored.
 */
package com.zalsabex.ui.view.chat.buddy;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.notify.Listener;

class BuddyUserChangedListener implements Listener {

    final BuddyChatViewHost owner;

    /* package */BuddyUserChangedListener(BuddyChatViewHost buddyChatViewHost) {
        owner = buddyChatViewHost;
    }

    @Override
    public void fire(Object data) {
        if (((BBBuddyChat) data).getUserId() == owner.buddyId) {
            BuddyChatViewHost.refreshChatView(owner);
        }
    }
};
