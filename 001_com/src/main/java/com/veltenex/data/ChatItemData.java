package com.veltenex.data;

/**
 * An image message of a chat, as the chat's image list shows it: the message id and the stored
 * names of its full image and thumbnail.
 */
public class ChatItemData {

    public final long msgId;
    public final String imageName;
    public final String thumbName;

    public ChatItemData(long msgId, String imageName, String thumbName) {
        this.msgId = msgId;
        this.imageName = imageName;
        this.thumbName = thumbName;
    }
}
