package com.zalsabex.bars.ui.notification;

/**
 * The post a notification (or a part of its sentence) leads to.
 */
class BTBarNotificationItemHost$PostNotiExtra {

		final BTBarNotificationItemHost host;
		final int mBarId;
		final long mThreadId;
		final long mPostId;

		BTBarNotificationItemHost$PostNotiExtra(BTBarNotificationItemHost host, int barId, long threadId, long postId) {
			this.host = host;
			this.mBarId = barId;
			this.mThreadId = threadId;
			this.mPostId = postId;
		}
}
