package com.zalsabex.ui.view.chat.selection;

import android.view.View;

import com.zalsabex.ui.view.chat.share.ChatShareHelper;
import com.zalsabex.ui.view.chat.share.ShareDestination;

/**
 * Shows the share dialog of what another app shared (the clipboard's last item) over a view, and
 * posts it to buzz (ShareBuzzPoster).
 */
final class ChatAdapter {
    private final View anchor;
    /** Keeps the share dialog's callback, which the dialog holds only weakly. */
    private ChatShareHelper shareHelper;

    ChatAdapter(View anchor) {
        this.anchor = anchor;
    }

    void show() {
        (shareHelper = new ChatShareHelper(anchor, ShareDestination.SEND_TO_BUZZ)).show(new ShareBuzzPoster(this));
    }
}
