/*
 * Static helpers that start screens from a Context or Activity. The profile and browser helpers
 * look up their target class by a string name through ActivityRouter and pass their data as
 * extras. The doodle helper names its activity class directly and starts it for a result.
 */
package com.zalsabex.bars.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zalsabex.buzz.post.BTDoodleActivity;

import com.veltenex.manager.core.ActivityRouter;

public class ActivityLauncher {
	
	public static void userProfile(Context context, int userId) {

		// The class comes from a name lookup, so the screen opened is whatever ActivityRouter maps
		// this name to.
		Class<?> target = ActivityRouter.getInstance().
				getActivityClass("BTUserInfoActivity");
		Intent intent = new Intent();
		intent.setClass(context, target);
		intent.putExtra("userid", userId);
		intent.putExtra("source", 12);
		context.startActivity(intent);
	}
	
	public static void browser(Context context, String url, String title) {
		
		Class<?> target = ActivityRouter.getInstance().
				getActivityClass("BT_WEB_VIEW_ACTIVITY");
		Intent intent = new Intent();
		intent.setClass(context, target);
		Bundle data = new Bundle();
		data.putString("b.url", url);
		data.putString("b.cap", title);
		data.putInt("b.paid", -1);
		intent.putExtras(data);
		context.startActivity(intent);
	}

	/**
	 * Opens the doodle editor on the image at imageUri; the saved doodle comes back to the
	 * activity under request code 1200.
	 */
	public static void doodle(Activity activity, String imageUri) {
		Intent intent = new Intent(activity, BTDoodleActivity.class);
		intent.setData(Uri.parse(imageUri));
		activity.startActivityForResult(intent, 1200);
	}
}
