package com.zalsabex.bars.ui.notification;

import android.content.Context;
import android.text.style.ClickableSpan;

/**
 * A clickable part of a notification sentence (user, bar, thread, post or comment).
 */
abstract class BTBarNotificationItemHost$NotificationSpan extends ClickableSpan {

		final Context mContext;

		BTBarNotificationItemHost$NotificationSpan(Context context) {
			this.mContext = context;
		}
}
