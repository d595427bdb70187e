/*
 * Runnable that clears the manager's pending hide state, passing false, and then makes the manager
 * reload its data.
 */
package com.ixtefen.android.talktalk.plugin;

final class ChatRoomInitRunnable implements Runnable {
    final LiveShowChatRoomManager manager;

    ChatRoomInitRunnable(LiveShowChatRoomManager manager) {
        this.manager = manager;
    }

    public final void run() {
        LiveShowChatRoomManager.clearPendingHide(this.manager, false);
        this.manager.loadData();
    }
}
