/*
 * Chat entry that extends Message2 with its own text, VIP flag and emoticon list, which
 * ChatMessageBuilder fills after construction. isVip overrides the base class, which always
 * reports false.
 */
package com.ixtefen.android.talktalk.plugin.data;

import android.util.Pair;

import java.util.List;

public final class ChatMessage extends Message2 {

    private String content;
    private boolean isVip;
    private List<Pair<Integer, Integer>> emoticons;

    /**
     * Package-private, so instances come from ChatMessageBuilder. The content passed here goes to
     * the base message and is separate from the content field set later.
     */
    ChatMessage(final int type, final String content, final int seq) {
        super(type, content, seq);
    }

    public final String getContent() {
        return content;
    }

    public final List<Pair<Integer, Integer>> getEmoticons() {
        return emoticons;
    }

    @Override
    public final boolean isVip() {
        return isVip;
    }

    public final void setContent(final String content) {
        this.content = content;
    }

    public final void setVip(final boolean vip) {
        isVip = vip;
    }

    public final void setEmoticons(final List<Pair<Integer, Integer>> emoticons) {
        this.emoticons = emoticons;
    }

    @Override
    public final String toString() {
        return "ChatMessage{" +
                "mMsg='" + content + '\'' +
                ", mIsVIP=" + isVip +
                ", mEmoticons=" + emoticons +
                '}';
    }
}
