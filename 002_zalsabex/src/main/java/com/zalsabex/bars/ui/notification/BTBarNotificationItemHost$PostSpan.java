package com.zalsabex.bars.ui.notification;

import android.content.Context;
import android.view.View;

import com.zalsabex.bars.orm.bean.DBBarNotification;

/**
 * A post's text in a notification: a tap opens the thread at that post, after checking the
 * thread and its bar are not deleted.
 */
class BTBarNotificationItemHost$PostSpan extends BTBarNotificationItemHost$NotificationSpan {

		final BTBarNotificationItemHost host;
		final long mThreadId;
		final long mPostId;
		final DBBarNotification mNotification;

		BTBarNotificationItemHost$PostSpan(BTBarNotificationItemHost host, Context context, long threadId, long postId, DBBarNotification notification) {
			super(context);
			this.host = host;
			this.mThreadId = threadId;
			this.mPostId = postId;
			this.mNotification = notification;
		}

		@Override
		public void onClick(View widget) {
			host.navigatePostViewForceCheckPost(widget, mThreadId, mPostId);
		}
}
