package com.zalsabex.ui.view.contact.item;

import com.veltenex.discussion.GroupChatInfo;

/**
 * Contact-list entry for a group discussion.
 */
public class GroupContactItem extends ContactItem {

    private final GroupChatInfo chatInfo;

    public GroupContactItem(GroupChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public GroupChatInfo getChatInfo() {
        return chatInfo;
    }
}
