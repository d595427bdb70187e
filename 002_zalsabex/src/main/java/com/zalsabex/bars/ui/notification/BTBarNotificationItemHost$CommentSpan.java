package com.zalsabex.bars.ui.notification;

import android.content.Context;
import android.view.View;

import com.zalsabex.bars.orm.bean.DBBarNotification;

/**
 * A comment's text in a notification: a tap opens the post's comments at that comment, after
 * checking nothing above it is deleted.
 */
class BTBarNotificationItemHost$CommentSpan extends BTBarNotificationItemHost$NotificationSpan {

		final BTBarNotificationItemHost host;
		final long mPostId;
		final long mCommentId;
		final DBBarNotification mNotification;

		BTBarNotificationItemHost$CommentSpan(BTBarNotificationItemHost host, Context context, long postId, long commentId, DBBarNotification notification) {
			super(context);
			this.host = host;
			this.mPostId = postId;
			this.mCommentId = commentId;
			this.mNotification = notification;
		}

		@Override
		public void onClick(View widget) {
			host.navigateCommentViewForceCheckComment(widget, mPostId, mCommentId);
		}
}
