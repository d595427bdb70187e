/*
 * Click handler for the update dialog's cancel button. A click only dismisses the dialog, so no
 * download is scheduled.
 */
package com.zalsabex.ui.view.settings;

import android.view.View;

import com.veltenex.ui.control.ContentDialogWrapper;

final class AppUpdateCancelListener implements View.OnClickListener {
	final SettingsView settingsView;
	final ContentDialogWrapper dialog;

	AppUpdateCancelListener(SettingsView view, ContentDialogWrapper contentDialogWrapper) {
		this.settingsView = view;
		this.dialog = contentDialogWrapper;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}
}
