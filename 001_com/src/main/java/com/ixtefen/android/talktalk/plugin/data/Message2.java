/*
 * Base of the chat message types. It holds a type, a text and a sequence fixed at construction,
 * plus a read flag and an optional badge and bubble that callers set later. Subclasses add their
 * own content, and isVip is the one method they override.
 */
package com.ixtefen.android.talktalk.plugin.data;

import com.ixtefen.android.talktalk.protocol.BadgeInfo;
import com.ixtefen.android.talktalk.protocol.BubbleInfo;

public class Message2 {

    private boolean read;

    protected int type;
    private String message;
    private int sequence;
    protected BadgeInfo badge;
    protected BubbleInfo bubble;


    /**
     * Package-private, so only classes in this package can construct messages.
     */
    Message2(final int type, final String message, final int sequence) {
        this.type = type;
        this.message = message;
        this.sequence = sequence;
    }

    public final int getType() {
        return type;
    }

    public final String getMessage() {
        return message;
    }

    public final boolean isRead() {
        return read;
    }

    /**
     * Package-private setter, so code outside this package can read the flag but cannot change it.
     */
    final void markRead(final boolean read) {
        this.read = read;
    }

    /**
     * The base answer is false; ChatMessage overrides it with its own flag.
     */
    public boolean isVip() {
        return false;
    }

    public final int getSequence() {
        return sequence;
    }

    public final BadgeInfo getBadge() {
        return badge;
    }

    public final void setBadge(final BadgeInfo badge) {
        this.badge = badge;
    }

    public final BubbleInfo getBubble() {
        return bubble;
    }

    public final void setBubble(final BubbleInfo bubble) {
        this.bubble = bubble;
    }
}
