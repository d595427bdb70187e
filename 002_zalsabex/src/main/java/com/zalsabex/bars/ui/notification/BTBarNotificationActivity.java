package com.zalsabex.bars.ui.notification;

import android.os.Bundle;

import com.zalsabex.bars.ui.BTBarBaseActivity;

/**
 * Screen listing the user's bar notifications.
 */
public class BTBarNotificationActivity extends BTBarBaseActivity {

	@Override
	protected void _onUIBuild(Bundle savedInstanceState) {
		super._onUIBuild(savedInstanceState);
		setContentView(new BTBarNotificationView(this));
	}
}
