package com.zalsabex.bars.ui.notification;

import android.content.Context;
import android.view.View;

import com.zalsabex.bars.util.ActivityLauncher;

/**
 * A user's name in a notification: a tap opens that user's profile.
 */
class BTBarNotificationItemHost$UserSpan extends BTBarNotificationItemHost$NotificationSpan {

		final int mUserId;

		BTBarNotificationItemHost$UserSpan(Context context, int userId) {
			super(context);
			this.mUserId = userId;
		}

		@Override
		public void onClick(View widget) {
			ActivityLauncher.userProfile(mContext, mUserId);
		}
}
