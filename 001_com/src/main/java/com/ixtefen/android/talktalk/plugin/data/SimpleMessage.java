/*
 * Message that carries one immutable text, read through getText; the base message gets type 0,
 * empty text and sequence 0.
 */
package com.ixtefen.android.talktalk.plugin.data;

public final class SimpleMessage extends Message2 {

    private final String text;

    public SimpleMessage(final String text) {
        super(0, "", 0);
        this.text = text;
    }

    public final String getText() {
        return text;
    }

}
