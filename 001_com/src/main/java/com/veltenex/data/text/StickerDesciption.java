package com.veltenex.data.text;

import android.util.Pair;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.chat.ChatKeyHolder;
import com.veltenex.chatcodec.ChatMessageCodec;

/**
 * The words a notification shows for a text message ("text.r"), whose content is a list of text
 * and sticker parts: the text it holds, read by the message's own content parser.
 */
public final class StickerDesciption {
    private final String description;

    public StickerDesciption(BBBuddyChat chat) {
        this.description = ChatMessageCodec.extractPlainText(chat.getContent());
    }

    public StickerDesciption(ChatKeyHolder chatKey) {
        Pair<String, String> text = chatKey.getContentParser().parseText(chatKey.getContent());
        this.description = text == null ? "" : text.first;
    }

    public String getDescription() {
        return description;
    }
}
