/*
 * Click handler that only calls openBlackList on the view.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {

	final BTSettingPrivacyView view;

	RefreshClickListener(BTSettingPrivacyView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		view.openBlackList();
	}
}
