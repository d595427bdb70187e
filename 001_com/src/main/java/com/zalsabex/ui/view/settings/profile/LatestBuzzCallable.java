/*
 * Callable that reads the newest stored buzz item for the profile view's user id from the buzz
 * item DAO, on whichever thread runs it.
 */
package com.zalsabex.ui.view.settings.profile;

import com.zalsabex.buzz.dao.DatabaseManager;

import java.util.concurrent.Callable;

final class LatestBuzzCallable implements Callable {
    
    final BTSettingProfileView profileView;
    LatestBuzzCallable(BTSettingProfileView profileView) {
        this.profileView = profileView;
    }
    
    @Override
    public final Object call() {
        return DatabaseManager.getBuzzItemDao().getLatestBuzz(profileView.userId);
    }
}
