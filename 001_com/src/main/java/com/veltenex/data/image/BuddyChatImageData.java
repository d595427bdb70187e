package com.veltenex.data.image;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.chatcodec.ChatMessageCodec;
import com.veltenex.data.ChatImageInfo;

/**
 * The image of a one-to-one chat message, as the image screens take it: the session
 * ("chat.<buddy id>"), the message id, and the full image and thumbnail named in the message's
 * JSON content ("img", "thumbnail").
 */
public class BuddyChatImageData extends ChatImageInfo {

    public BuddyChatImageData(BBBuddyChat chat) {
        sessionId = "chat." + chat.getUserId();
        messageId = chat.getMsgid();
        StringBuffer full = new StringBuffer();
        StringBuffer thumb = new StringBuffer();
        ChatMessageCodec.extractJsonMedia(chat.getContent(), full, thumb);
        fileName = full.toString();
        thumbName = thumb.length() == 0 ? fileName : thumb.toString();
        mimeType = "gif".equals(chat.getSubMetaTag()) ? "image/gif" : "image/jpeg";
        external = fileName.startsWith("http");
    }
}
