/*
 * Stores the notified BBBuddyChat as the owner's quotedChat, but only while ActiveIdHolder matches
 * the owner's buddyId; otherwise the payload is dropped.
 */
package com.zalsabex.ui.view.chat.buddy;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.manager.ActiveIdHolder;
import com.veltenex.notify.Listener;

class BuddyChatCacheListener implements Listener {

    final BuddyChatViewHost owner;

    /* package */BuddyChatCacheListener(BuddyChatViewHost buddyChatViewHost) {
        owner = buddyChatViewHost;
    }

    @Override
    public void fire(Object data) {
        if (ActiveIdHolder.getInstance().matches(owner.buddyId)) {
            owner.quotedChat = (BBBuddyChat) data;
        }
    }
};
