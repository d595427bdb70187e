/*
 * When the confirm box is accepted, clears the chat history of the view that owns the clicked
 * ClearHistoryClickListener. A cancelled box does nothing.
 */
package com.zalsabex.ui.view.chat.buddy;

import com.veltenex.ui.control.PopupCallback;

class ClearChatConfirmCallback implements PopupCallback {

    final ClearHistoryClickListener owner;

    /* package */ClearChatConfirmCallback(ClearHistoryClickListener clearHistoryClickListener) {
        owner = clearHistoryClickListener;
    }

    @Override
    public void onBBPopupConfirmBoxButtonClicked(boolean cancelled) {
        if (cancelled) {
            return;
        }

        owner.owner.clearChatHistory();
    }
};
