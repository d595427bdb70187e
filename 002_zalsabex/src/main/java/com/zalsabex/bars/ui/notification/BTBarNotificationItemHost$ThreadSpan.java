package com.zalsabex.bars.ui.notification;

import android.content.Context;
import android.view.View;

import com.zalsabex.bars.orm.bean.DBBarNotification;

/**
 * A thread's title in a notification: a tap opens the thread, after checking it and its bar are
 * not deleted.
 */
class BTBarNotificationItemHost$ThreadSpan extends BTBarNotificationItemHost$NotificationSpan {

		final BTBarNotificationItemHost host;
		final int mBarId;
		final long mThreadId;
		final DBBarNotification mNotification;

		BTBarNotificationItemHost$ThreadSpan(BTBarNotificationItemHost host, Context context, int barId, long threadId, DBBarNotification notification) {
			super(context);
			this.host = host;
			this.mBarId = barId;
			this.mThreadId = threadId;
			this.mNotification = notification;
		}

		@Override
		public void onClick(View widget) {
			host.navigatePostViewForceCheckThread(widget, mBarId, mThreadId);
		}
}
