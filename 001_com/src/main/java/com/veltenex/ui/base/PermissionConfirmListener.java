/*
 * Handles the permission confirm box for BBBaseActivity. Confirming opens the system details
 * screen for this app in a new task and then calls onPermissionConfirmed; cancelling calls
 * onPermissionCancelled.
 */
package com.veltenex.ui.base;

import android.content.Intent;
import android.net.Uri;

import com.veltenex.ui.control.ConfirmBoxCallback;

final class PermissionConfirmListener implements ConfirmBoxCallback {
	final BBBaseActivity activity;

    PermissionConfirmListener(BBBaseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
	public final void onBBPopupConfirmBoxButtonClicked(boolean cancel) {
		if (!cancel) {
			// The settings action expects a URI of the form package:<name> to pick the app whose
			// details it shows.
			Uri uri = Uri.parse("package:" + activity.getPackageName());
			Intent intent = new Intent(
					"android.settings.APPLICATION_DETAILS_SETTINGS", uri);
			// NEW_TASK starts the settings screen in a task of its own.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
			// Runs after the settings screen has been started.
			activity.onPermissionConfirmed();
		} else {
			activity.onPermissionCancelled();
		}
		
	}
}
