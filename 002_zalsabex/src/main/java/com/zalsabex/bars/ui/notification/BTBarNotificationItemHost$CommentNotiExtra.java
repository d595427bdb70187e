package com.zalsabex.bars.ui.notification;

/**
 * The comment a notification (or a part of its sentence) leads to.
 */
class BTBarNotificationItemHost$CommentNotiExtra {

		final BTBarNotificationItemHost host;
		final int mBarId;
		final long mThreadId;
		final long mPostId;
		final long mCommentId;

		BTBarNotificationItemHost$CommentNotiExtra(BTBarNotificationItemHost host, int barId, long threadId, long postId, long commentId) {
			this.host = host;
			this.mBarId = barId;
			this.mThreadId = threadId;
			this.mPostId = postId;
			this.mCommentId = commentId;
		}
}
