/*
 * Logs each server acknowledgement and redraws the owner's chat view. The payload is not read, so
 * every ack refreshes, whichever chat it concerns.
 */
package com.zalsabex.ui.view.chat.buddy;

import com.veltenex.log.Logger;
import com.veltenex.notify.Listener;

class ServerAckListener implements Listener {

    final BuddyChatViewHost owner;

    /* package */ServerAckListener(BuddyChatViewHost buddyChatViewHost) {
        owner = buddyChatViewHost;
    }

    @Override
    public void fire(Object data) {
        Logger.d("m_onChatServerAck in chat=============");
        BuddyChatViewHost.refreshChatView(owner);
    }
}
