/*
 * Builds the message list's rows from the chat store. On each reset it walks ChatManager's stored
 * chats in order and adds one item host per chat. A host is created the first time a chat is seen
 * and cached in the chat's extra field, so later resets reuse the same object.
 */
package com.zalsabex.game.ui.messagecenter;

import com.veltenex.manager.ChatItem;
import com.veltenex.manager.ChatManager;
import com.veltenex.ui.base.BaseDataAdapter;

import java.util.List;

class BTGameMessageHostSection extends BaseDataAdapter {
    final BTGameMessageListView listView;

    BTGameMessageHostSection(BTGameMessageListView listView) {
        this.listView = listView;
    }

    @Override
    public void reset() {
        super.reset();
        List<ChatItem> chats = ChatManager.getInstance().getChatStoreList();

        for (ChatItem chat : chats) {
            if (chat.extra == null) {
                chat.chat.getMetatag();
                BTGameMessageListItemHost newslistItemHost = new BTGameMessageListItemHost();
                newslistItemHost.setData(chat.chat);
                chat.extra = newslistItemHost;
                m_hostList.add(newslistItemHost);
            } else {
                m_hostList.add((BTGameMessageListItemHost) chat.extra);
            }
        }
    }

    /**
     * Appends a host to the row list without touching the chat store or the extra cache.
     */
    public void add(BTGameMessageListItemHost host) {
        m_hostList.add(host);
    }
}
