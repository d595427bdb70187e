package com.veltenex.manager;

import com.veltenex.chatcodec.ChatMessageCodec;
import com.veltenex.image.ParsedImage;

/**
 * Reads the image and thumbnail addresses of an image chat message from its media content; null
 * when the content holds no image.
 */
public final class ImageContentParser {

    private ImageContentParser() {
    }

    public static ParsedImage parse(byte[] content) {
        StringBuffer full = new StringBuffer();
        StringBuffer thumb = new StringBuffer();
        if (!ChatMessageCodec.extractMediaInfo(content, full, thumb)) {
            return null;
        }
        return new ParsedImage(full.toString(), thumb.toString());
    }
}
