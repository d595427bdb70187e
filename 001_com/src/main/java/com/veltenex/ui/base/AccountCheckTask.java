/*
 * Runnable that hides the chat head, but only when the app is not in the foreground and a chat
 * head is currently shown.
 */
package com.veltenex.ui.base;

import com.veltenex.manager.AppStateManager;
import com.veltenex.manager.ChatHeadManager;

final class AccountCheckTask implements Runnable {
    final BBBaseActivity activity;

    AccountCheckTask(BBBaseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
	public final void run() {
        if (!AppStateManager.getInstance().isInForeground() && ChatHeadManager.isChatHeadShown()) {
            ChatHeadManager.hideChatHead();
        }
    }
}
