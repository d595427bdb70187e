package com.zalsabex.ui.view.settings.profile;

import android.app.Activity;

import com.zalsabex.ui.view.popup.ProfileHintPopup;

/**
 * Shows the Facebook hint popup over the profile once the view is up, unless the activity is
 * already going away.
 */
final class FacebookHintRunnable implements Runnable {
    final BTSettingProfileView view;
    final Activity activity;
    final ProfileHintPopup popup;

    FacebookHintRunnable(BTSettingProfileView view, Activity activity, ProfileHintPopup popup) {
        this.view = view;
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public final void run() {
        if (!activity.isFinishing()) {
            popup.show(view);
        }
    }
}
