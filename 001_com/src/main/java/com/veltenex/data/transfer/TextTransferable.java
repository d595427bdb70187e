package com.veltenex.data.transfer;

import com.veltenex.config.BBITransferable;

/**
 * Plain text on the app's clipboard (tag 0): the transfer string is the text itself, so it also
 * goes on the system clipboard.
 */
public class TextTransferable implements BBITransferable {

    private String text;

    /** For ClipboardEntry, which builds an empty instance and reads the text back into it. */
    public TextTransferable() {
    }

    public TextTransferable(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toTransferString() {
        return text;
    }

    @Override
    public void fromTransferString(String transferString) {
        this.text = transferString;
    }

    @Override
    public int getTag() {
        return 0;
    }
}
