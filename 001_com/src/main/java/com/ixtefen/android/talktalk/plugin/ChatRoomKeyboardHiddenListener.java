/*
 * Reacts to a show callback from a keyboard-aware layout by refreshing the manager's service,
 * resetting the layout's target to itself and showing the viewer adapter.
 */
package com.ixtefen.android.talktalk.plugin;

import com.ixtefen.android.talktalk.widget.TTKeyboardAwareLayout;
import com.ixtefen.android.talktalk.widget.ShowListener;

final class ChatRoomKeyboardHiddenListener implements ShowListener {
    final LiveShowChatRoomManager manager;
    final TTKeyboardAwareLayout layout;

    ChatRoomKeyboardHiddenListener(LiveShowChatRoomManager manager, TTKeyboardAwareLayout layout) {
        this.manager = manager;
        this.layout = layout;
    }

    @Override
    public final void onShow() {
        final LiveShowChatRoomManager manager = this.manager;
        TTKeyboardAwareLayout layout = this.layout;
        // With no service bound nothing happens, so the target and adapter stay as they were.
        if (manager.service != null) {
            manager.service.refresh();
            layout.setTarget(layout);
            manager.viewerAdapter.show();
        }
    }
}
