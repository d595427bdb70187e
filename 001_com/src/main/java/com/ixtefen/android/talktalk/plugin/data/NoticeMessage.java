/*
 * Message with a single public text field; the base message gets type 0, empty text and sequence
 * 0.
 */
package com.ixtefen.android.talktalk.plugin.data;

public final class NoticeMessage extends Message2 {
    public String text;

    public NoticeMessage(final String text) {
        super(0,"",0);
        this.text = text;
    }
}
