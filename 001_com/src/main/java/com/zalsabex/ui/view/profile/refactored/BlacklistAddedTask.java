package com.zalsabex.ui.view.profile.refactored;

import com.veltenex.manager.account.BuddyManager;

import java.util.concurrent.Callable;

/**
 * Background job run after the server confirmed the ban: adds the viewed user to the local
 * blacklist, which also drops the user from the buddy list.
 */
final class BlacklistAddedTask implements Callable<Void> {
    final BBUserProfileView profileView;

    BlacklistAddedTask(BBUserProfileView view) {
        profileView = view;
    }

    @Override
    public final Void call() {
        BuddyManager.getInstance().addToBlacklist(profileView.userId);
        return null;
    }
}
