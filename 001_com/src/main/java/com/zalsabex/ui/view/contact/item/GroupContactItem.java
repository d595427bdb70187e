package com.zalsabex.ui.view.contact.item;

import com.veltenex.discussion.ChatInfo3;

/**
 * Contact-list entry for a group discussion.
 */
public class GroupContactItem extends ContactItem {

    private final ChatInfo3 chatInfo;

    public GroupContactItem(ChatInfo3 chatInfo) {
        this.chatInfo = chatInfo;
    }

    public ChatInfo3 getChatInfo() {
        return chatInfo;
    }
}
