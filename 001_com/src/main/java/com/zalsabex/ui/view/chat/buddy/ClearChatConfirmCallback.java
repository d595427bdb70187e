package com.zalsabex.ui.view.chat.buddy;

import com.veltenex.ui.control.PopupCallback;

class ClearChatConfirmCallback implements PopupCallback {

    final ClearChatClickListener2 owner;

    /* package */ClearChatConfirmCallback(ClearChatClickListener2 clearChatClickListener2) {
        owner = clearChatClickListener2;
    }

    @Override
    public void onBBPopupConfirmBoxButtonClicked(boolean cancelled) {
        // Cancelling leaves the messages untouched. Confirming clears them through the config view
        // that owns this listener.
        if (cancelled) {
            return;
        }

        owner.owner.clearChatHistory();
    }
};
