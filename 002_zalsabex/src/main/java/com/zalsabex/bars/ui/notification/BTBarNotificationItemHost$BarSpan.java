package com.zalsabex.bars.ui.notification;

import android.content.Context;
import android.view.View;

import com.zalsabex.bars.orm.bean.DBBarNotification;

/**
 * A bar's name in a notification: a tap opens the bar's thread list, after checking the bar is
 * not deleted.
 */
class BTBarNotificationItemHost$BarSpan extends BTBarNotificationItemHost$NotificationSpan {

		final BTBarNotificationItemHost host;
		final int mBarId;
		final DBBarNotification mNotification;

		BTBarNotificationItemHost$BarSpan(BTBarNotificationItemHost host, Context context, int barId, DBBarNotification notification) {
			super(context);
			this.host = host;
			this.mBarId = barId;
			this.mNotification = notification;
		}

		@Override
		public void onClick(View widget) {
			host.navigateThreadViewForceCheckBar(widget, mBarId);
		}
}
