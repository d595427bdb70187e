/*
 * Reacts to an open callback from a keyboard-aware layout by refreshing the manager's service,
 * resetting the layout's target to itself and showing the viewer manager, which the close listener
 * hides again.
 */
package com.ixtefen.android.talktalk.plugin;

import com.ixtefen.android.talktalk.widget.TTKeyboardAwareLayout;
import com.ixtefen.android.talktalk.widget.OpenableCallback;

final class ChatRoomKeyboardShownListener implements OpenableCallback {
    final LiveShowChatRoomManager manager;
    final TTKeyboardAwareLayout layout;

    ChatRoomKeyboardShownListener(LiveShowChatRoomManager manager, TTKeyboardAwareLayout layout) {
        this.manager = manager;
        this.layout = layout;
    }

    @Override
    public final void onOpen() {
        final LiveShowChatRoomManager manager = this.manager;
        TTKeyboardAwareLayout layout = this.layout;
        // The whole step is skipped while no service is bound.
        if (manager.service != null) {
            manager.service.refresh();
            layout.setTarget(layout);
            manager.viewerManager.show();
        }
    }
}
