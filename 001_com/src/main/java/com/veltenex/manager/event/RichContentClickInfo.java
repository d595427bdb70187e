package com.veltenex.manager.event;

/**
 * A tap on a chat row's rich content, fired on StickerSender's rich content click event: the
 * content and its meta tag.
 */
public final class RichContentClickInfo {
    public final String content;
    public final String meta;

    public RichContentClickInfo(String content, String meta) {
        this.content = content;
        this.meta = meta;
    }
}
