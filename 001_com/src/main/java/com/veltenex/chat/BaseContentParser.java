package com.veltenex.chat;

import LocalApp.AuthCache.LocalForumShareInfo;
import LocalApp.AuthCache.LocalGameFormattedRawInfo;
import LocalApp.AuthCache.LocalGameImageRawInfo;
import LocalApp.AuthCache.LocalGameURLRawInfo;
import LocalApp.AuthCache.LocalURLRawInfo;

import android.util.Pair;

import com.veltenex.chatcodec.ChatMessageCodec;
import com.veltenex.image.ParsedImage;

/**
 * ContentParser over the chat content formats of ChatMessageCodec. A session kind whose stored
 * content is wrapped overrides getByteContent to unwrap it; every parse reads the unwrapped bytes.
 */
public abstract class BaseContentParser implements ContentParser {

    public abstract byte[] getByteContent(byte[] content);

    @Override
    public Pair<String, String> parseText(byte[] content) {
        String text = ChatMessageCodec.extractPlainText(getByteContent(content));
        if (text == null) {
            return null;
        }
        return new Pair<String, String>(text, null);
    }

    @Override
    public LocalURLRawInfo parseContentSharingInfo(byte[] content) {
        return ChatMessageCodec.parseUrlInfo(getByteContent(content));
    }

    @Override
    public LocalGameURLRawInfo parseGameUrlSharingInfo(byte[] content) {
        return ChatMessageCodec.parseGameUrlInfo(getByteContent(content));
    }

    @Override
    public LocalForumShareInfo parseForumSharingInfo(byte[] content) {
        return ChatMessageCodec.parseForumShareInfo(getByteContent(content));
    }

    /**
     * The image of an image message. Content is the media proto, or JSON with "img" and
     * "thumbnail" when the sub meta tag says json. Null when neither reads.
     */
    public ParsedImage parseImage(byte[] content, String subMetaTag) {
        byte[] bytes = getByteContent(content);
        StringBuffer full = new StringBuffer();
        StringBuffer thumb = new StringBuffer();
        boolean ok = subMetaTag != null && subMetaTag.contains("json")
                ? ChatMessageCodec.extractJsonMedia(bytes, full, thumb)
                : ChatMessageCodec.extractMediaInfo(bytes, full, thumb);
        if (!ok) {
            return null;
        }
        return new ParsedImage(full.toString(), thumb.toString());
    }

    public LocalGameImageRawInfo parseGameImageInfo(byte[] content) {
        return ChatMessageCodec.parseGameImageInfo(getByteContent(content));
    }

    public LocalGameFormattedRawInfo parseGameMessageInfo(byte[] content) {
        return ChatMessageCodec.parseGameFormattedInfo(getByteContent(content));
    }

    /** The voice note's id (its name), null when the content is not a voice note. */
    public String parseVoiceNoteId(byte[] content) {
        return ChatMessageCodec.parseVoiceNoteName(getByteContent(content));
    }
}
