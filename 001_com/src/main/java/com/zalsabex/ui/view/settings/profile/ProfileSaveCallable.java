package com.zalsabex.ui.view.settings.profile;

import java.util.concurrent.Callable;

/**
 * Sends the profile (avatars, extra fields, my info) as access$11100 builds it.
 */
final class ProfileSaveCallable implements Callable<Object> {
    final BTSettingProfileView view;

    ProfileSaveCallable(BTSettingProfileView view) {
        this.view = view;
    }

    @Override
    public final Object call() {
        BTSettingProfileView.access$11100(view);
        return null;
    }
}
