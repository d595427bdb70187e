/*
 * Confirm-box callback that opens the system app-details settings page for this package.
 */
package com.zalsabex.android.contacts;

import android.content.Intent;
import android.net.Uri;

import com.veltenex.ui.control.ConfirmBoxCallback;

final class OpenAppSettingsListener implements ConfirmBoxCallback {
    final ContactsActivity activity;

    OpenAppSettingsListener(ContactsActivity contactsActivity) {
        this.activity = contactsActivity;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean z) {
        // The button flag is not read, so either answer opens settings.
        Uri uri = Uri.parse("package:" + this.activity.getPackageName());
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri);
        // NEW_TASK makes the settings screen start in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.activity.startActivity(intent);
    }
}
