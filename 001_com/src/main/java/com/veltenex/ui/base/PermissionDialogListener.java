/*
 * Handles the permission confirm box for BBFragmentActivity. Confirming opens the system details
 * screen for this app; cancelling calls onPermissionCancelled.
 */
package com.veltenex.ui.base;

import android.content.Intent;
import android.net.Uri;

import com.veltenex.ui.control.ConfirmBoxCallback;

final class PermissionDialogListener implements ConfirmBoxCallback {
	final BBFragmentActivity activity;

    PermissionDialogListener(BBFragmentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
	public final void onBBPopupConfirmBoxButtonClicked(boolean cancel) {
		if (!cancel) {
			Uri uri = Uri.parse("package:" + activity.getPackageName());
			Intent intent = new Intent(
					"android.settings.APPLICATION_DETAILS_SETTINGS", uri);
			// CLEAR_TASK together with NEW_TASK clears the target task before the settings screen
			// starts.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
			// Unlike PermissionConfirmListener, confirming here calls no confirmation callback on
			// the activity.
			activity.startActivity(intent);
		} else {
			activity.onPermissionCancelled();
		}
			
	}
}
