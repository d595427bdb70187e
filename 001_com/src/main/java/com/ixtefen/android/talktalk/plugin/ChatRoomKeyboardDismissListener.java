/*
 * Reacts to a close callback from a keyboard-aware layout: it refreshes the manager's service if
 * one is bound, points the layout's target back at the layout itself, then hides the viewer
 * manager.
 */
package com.ixtefen.android.talktalk.plugin;

import com.ixtefen.android.talktalk.widget.TTKeyboardAwareLayout;
import com.ixtefen.android.talktalk.widget.ClosableCallback;

final class ChatRoomKeyboardDismissListener implements ClosableCallback {
    final LiveShowChatRoomManager manager;
    final TTKeyboardAwareLayout layout;

    ChatRoomKeyboardDismissListener(LiveShowChatRoomManager manager, TTKeyboardAwareLayout layout) {
        this.manager = manager;
        this.layout = layout;
    }

    @Override
    public final void onClose() {
        final LiveShowChatRoomManager manager = this.manager;
        TTKeyboardAwareLayout layout = this.layout;
        if (manager.service != null) {
            manager.service.refresh();
        }
        // Unlike the open and show listeners, the target reset and the hide run even when no
        // service is bound.
        layout.setTarget(layout);
        manager.viewerManager.hide();
    }
}
