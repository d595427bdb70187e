/*
 * Activity whose UI build step runs the base class's step first, then sets a new SettingsView as
 * the whole content view.
 */
package com.zalsabex.ui.view.settings;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BTSettingActivity extends BBBaseActionActivity {
	@Override
	protected void _onUIBuild(Bundle savedInstanceState) {
		super._onUIBuild(savedInstanceState);
		SettingsView pv = new SettingsView(this);
		setContentView(pv);
	}
}
