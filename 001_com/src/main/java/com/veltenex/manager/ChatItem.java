/*
 * Wraps a chat row plus a free extra slot. Equality and hash both come from getMsgid, so list
 * contains() treats two items with the same message id as one. chat must be non-null.
 */
package com.veltenex.manager;

import com.veltenex.bean.BBBuddyChat;

public final class ChatItem {
    public BBBuddyChat chat;
    public Object extra;

    public ChatItem(BBBuddyChat chat) {
        this.chat = chat;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ChatItem) || ((ChatItem) obj).chat.getMsgid() != this.chat.getMsgid()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return String.valueOf(this.chat.getMsgid()).hashCode();
    }
}
