/*
 * Opens a user's profile screen. Each static start method builds an intent for this activity with
 * the user id under "userid", plus optional "source", "whiper_key" or distance extras. _onUIBuild
 * reads these extras back to build a BBUserProfileView tied to two view models. Key names must
 * match exactly between writer and reader, including the misspelled "whiper_key". The
 * "distance_time" key is the one BTBaseUserInfoView reads for its location line.
 */
package com.zalsabex.ui.view.profile;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.ui.view.profile.refactored.BBUserProfileView;
import com.zalsabex.video.UserInfoModel;
import com.zalsabex.video.player.MyVideosModel;
import com.veltenex.app.AppLog;
import com.veltenex.ui.base.BBBaseActionReferralActivity;

public class BTUserInfoActivity extends BBBaseActionReferralActivity {
	BTBaseUserInfoView userInfoView;
	BBUserProfileView profileView;

	/**
	 * Uses source -1, the same value _onUIBuild falls back to when there is no source extra.
	 */
	public static void startProfile(Context context, int userId) {
		startProfileWithSource(context, userId, -1);
	}

	/**
	 * Starts the activity for a result with request code 257 and source 9, so the parent's
	 * onActivityResult gets the answer; a null parent does nothing.
	 */
	public static void startProfileFromActivity(Activity parent, int userId) {
		if (parent != null) {
			Intent intent = new Intent(parent, BTUserInfoActivity.class);
			// SINGLE_TOP reuses an instance already at the top of the task instead of stacking a
			// second one.
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("userid", userId);
			intent.putExtra("source", 9);

			parent.startActivityForResult(intent, 257);
		}
	}

	/**
	 * Sets no source, so the screen reads the default of -1.
	 */
	public static void startProfileWithWhisperKey(Context context, int userId, String lastCheckedWhisepreKey) {
		if (context != null) {
			Intent intent = new Intent(context, BTUserInfoActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("userid", userId);
			intent.putExtra("whiper_key", lastCheckedWhisepreKey);

			context.startActivity(intent);
		}
	}

	public static void startProfileWithSource(Context context, int userId, int source) {
		if (context != null) {
			Intent intent = new Intent(context, BTUserInfoActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("userid", userId);
			intent.putExtra("source", source);

			context.startActivity(intent);
		}
	}

	/**
	 * distanceTime is the text the older profile view shows on its location line for sources 2 and
	 * 6.
	 */
	public static void startProfileWithDistance(Context context, int userId, int source, String distanceTime,
		int distance, boolean isRadarHost) {
		if (context != null) {
			Intent intent = new Intent(context, BTUserInfoActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("userid", userId);
			intent.putExtra("source", source);
			intent.putExtra("distance_time", distanceTime);
			intent.putExtra("distance", distance);
			intent.putExtra("distance_radar_host", isRadarHost);

			context.startActivity(intent);
		}
	}

	@Override
	protected void _onUIBuild(Bundle savedInstanceState) {
		super._onUIBuild(savedInstanceState);
		UserInfoModel userInfoModel = ViewModelProviders.of(this).get(UserInfoModel.class);
		MyVideosModel videoModel = ViewModelProviders.of(this).get(MyVideosModel.class);

		String whisperKey = getIntent().getStringExtra("whiper_key");

		int source = getIntent().getIntExtra("source", -1);
		Intent intent = getIntent();
		int userId;
		if (intent == null) {
			AppLog.log("intent is null");
			userId = 0;
		} else {
			userId = intent.getIntExtra("userid", 0);
		}
		// Defaults to false when the extra is absent; none of the start methods above set it.
		boolean isDJ = getIntent().getBooleanExtra("isDj", false);
		profileView = new BBUserProfileView(this, userId, source, whisperKey, isDJ);
		profileView.setRegistry(this, userInfoModel, videoModel);
		setContentView(profileView);
	}

	@Override
	protected void onDestroy() {
		// Tears down the held profile view, if any, before the activity's own teardown.
		if (userInfoView != null) {
			userInfoView.onDestroy();
			userInfoView = null;
		}
		super.onDestroy();
	};

	@Override
	protected int getActivityCode() {
		return 2;
	}
}
