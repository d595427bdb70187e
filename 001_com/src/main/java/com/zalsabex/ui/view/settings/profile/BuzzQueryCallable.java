package com.zalsabex.ui.view.settings.profile;

import com.zalsabex.buzz.dao.DatabaseManager;

import java.util.concurrent.Callable;

/**
 * Reads the user's latest buzz from the local database (null when there is none).
 */
final class BuzzQueryCallable implements Callable<Object> {
    final BTSettingProfileView view;

    BuzzQueryCallable(BTSettingProfileView view) {
        this.view = view;
    }

    @Override
    public final Object call() {
        return DatabaseManager.getBuzzItemDao().getLatestBuzz(view.userId);
    }
}
