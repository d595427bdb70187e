package com.veltenex.data.text;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.chat.ChatKeyHolder;
import com.veltenex.chatcodec.ChatMessageCodec;

/**
 * The plain text of a text chat message (buddy or group chat), as exports and reports show it.
 */
public final class CommentSendTask {
    private final byte[] content;

    public CommentSendTask(BBBuddyChat chat) {
        this.content = chat.getContent();
    }

    public CommentSendTask(ChatKeyHolder chat) {
        this.content = chat.getContent();
    }

    /**
     * The text items of the message joined; "" when there is no content or it does not parse.
     */
    public String getText() {
        return content == null ? "" : ChatMessageCodec.extractPlainText(content);
    }

    public String toText() {
        return getText();
    }
}
