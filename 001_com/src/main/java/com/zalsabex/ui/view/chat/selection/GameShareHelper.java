package com.zalsabex.ui.view.chat.selection;

import android.view.View;

import com.zalsabex.ui.view.chat.share.ChatShareHelper;
import com.zalsabex.ui.view.chat.share.ShareDestination;

/**
 * Shows the share dialog of what a game shared (the clipboard's last item) over a view, and posts
 * it to buzz (GameBuzzPoster).
 */
final class GameShareHelper {
    private final View anchor;
    /** Keeps the share dialog's callback, which the dialog holds only weakly. */
    private ChatShareHelper shareHelper;

    GameShareHelper(View anchor) {
        this.anchor = anchor;
    }

    void show() {
        (shareHelper = new ChatShareHelper(anchor, ShareDestination.SEND_TO_BUZZ)).show(new GameBuzzPoster(this));
    }
}
