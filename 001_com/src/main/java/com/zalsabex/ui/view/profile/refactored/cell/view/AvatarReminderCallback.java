/*
 * Handles the answer from the avatar reminder popup. A false answer opens the profile settings
 * screen, and either answer then clears the footer's greetingEditor reference, which held this
 * callback.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import android.content.Context;
import android.content.Intent;

import com.zalsabex.ui.view.settings.profile.BTSettingProfileActivity;
import com.veltenex.ui.control.BaseResultListener;

final class AvatarReminderCallback implements BaseResultListener {
    final AvatarReminderClickListener owner;
    final Context context;

    AvatarReminderCallback(AvatarReminderClickListener owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void onResult(boolean isYes) {
        if (!isYes) {
            Intent settingsIntent = new Intent(context, BTSettingProfileActivity.class);
            context.startActivity(settingsIntent);
        }
        // Reaches the footer through the click listener's owner and drops the stored callback, so
        // the next click installs a new one.
        owner.owner.greetingEditor = null;
    }
}
