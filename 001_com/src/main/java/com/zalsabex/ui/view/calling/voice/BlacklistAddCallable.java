/*
 * Background step of the blacklist flow that BlacklistAddEventHandler runs off the UI thread; it
 * adds the view's user id to BuddyManager's blacklist and returns null for the continuation.
 */
package com.zalsabex.ui.view.calling.voice;

import com.veltenex.manager.account.BuddyManager;

import java.util.concurrent.Callable;

final class BlacklistAddCallable implements Callable {
    final BlacklistAddEventHandler blacklistHandler;

    BlacklistAddCallable(final BlacklistAddEventHandler blacklistHandler) {
        this.blacklistHandler = blacklistHandler;
    }

    @Override
    public java.lang.Object call() {
        return this.removeFromBlacklist();
    }

    private Void removeFromBlacklist() {
        BuddyManager.getInstance().addToBlacklist(blacklistHandler.view.userId);
        return null;
    }
}
