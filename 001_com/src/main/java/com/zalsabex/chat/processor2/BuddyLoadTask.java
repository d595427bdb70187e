package com.zalsabex.chat.processor2;

import com.veltenex.manager.account.BuddyManager;

/**
 * Supplies two of the completions authCountdownTask counts: buddies and services.
 */
final class BuddyLoadTask implements Runnable
{
    @Override
    public final void run() {
        BuddyManager.getInstance().loadBuddies(LoginResponseHandler.authCountdownTask);
        BuddyManager.getInstance().loadServices(LoginResponseHandler.authCountdownTask);
        BuddyManager.getInstance();
        BuddyManager.initBlacklistTime();
    }
}
