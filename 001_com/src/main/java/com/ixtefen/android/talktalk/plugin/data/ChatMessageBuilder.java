/*
 * Fluent builder for ChatMessage: each with* call stores one value and returns the same builder,
 * and build creates the message and copies every stored value into it. Reusing a builder carries
 * earlier settings into later messages unless they are overwritten.
 */
package com.ixtefen.android.talktalk.plugin.data;

import android.util.Pair;

import com.ixtefen.android.talktalk.protocol.BadgeInfo;
import com.ixtefen.android.talktalk.protocol.BubbleInfo;

import java.util.List;

public final class ChatMessageBuilder {

    private String text;
    private boolean isVip;
    protected BadgeInfo badge;
    protected BubbleInfo bubble;
    private List<Pair<Integer, Integer>> emoticons;

    /**
     * type, content and seq go to the Message2 constructor, while the text from withText becomes
     * the ChatMessage content; the two are independent.
     */
    public final ChatMessage build(final int type, final String content, final int seq) {
        ChatMessage message = new ChatMessage(type, content, seq);
        message.setBubble(bubble);
        message.setBadge(badge);

        // Values never set stay null or false on the message.
        message.setContent(text);
        message.setVip(isVip);
        message.setEmoticons(emoticons);
        return message;
    }

    public final ChatMessageBuilder withBadge(final BadgeInfo badge) {
        this.badge = badge;
        return this;
    }

    public final ChatMessageBuilder withBubble(final BubbleInfo bubble) {
        this.bubble = bubble;
        return this;
    }

    public final ChatMessageBuilder withText(final String text) {
        this.text = text;
        return this;
    }

    public final ChatMessageBuilder withVip(final boolean vip) {
        isVip = vip;
        return this;
    }

    public final ChatMessageBuilder withEmoticons(final List<Pair<Integer, Integer>> emoticons) {
        this.emoticons = emoticons;
        return this;
    }

}
