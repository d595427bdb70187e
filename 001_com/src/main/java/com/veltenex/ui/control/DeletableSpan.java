package com.veltenex.ui.control;

import android.text.style.ForegroundColorSpan;

/**
 * Marks a mention of a user ("@name") in a chat input: it is shown in colour and deleted whole.
 */
final class DeletableSpan extends ForegroundColorSpan {

    final int userId;

    DeletableSpan(int color, int userId) {
        super(color);
        this.userId = userId;
    }
}
