package com.zalsabex.bars.ui.notification;

/**
 * The thread a notification (or a part of its sentence) leads to.
 */
class BTBarNotificationItemHost$ThreadNotiExtra {

		final int mBarId;
		final long mThreadId;

		BTBarNotificationItemHost$ThreadNotiExtra(int barId, long threadId) {
			this.mBarId = barId;
			this.mThreadId = threadId;
		}
}
