/*
 * Opens the blacklist screen for a result and fills it with the buddy manager's current blacklist.
 * The launch uses request code 1304, the same code under which the privacy settings view registers
 * its result callback.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.manager.account.BuddyManager;
import com.veltenex.ui.base.BBBaseActionActivity;

import java.util.List;

public class BTBlackListUserActivity extends BBBaseActionActivity {

	public static void start(Activity gotActivity) {
		Intent intent = new Intent();
		intent.setClass(gotActivity, BTBlackListUserActivity.class);
		Bundle bundle = new Bundle();
		intent.putExtras(bundle);
		gotActivity.startActivityForResult(intent, 1304);
	}

	@Override
	protected void _onUIBuild(Bundle bundle) {
		super._onUIBuild(bundle);
		BTBlackListUserView blu = new BTBlackListUserView(this);
		setContentView(blu);
		BuddyManager bm = BuddyManager.getInstance();
		List<Integer> blackList = bm.getBlacklist();
		blu.setMembers(blackList);
	}
}
