package com.zalsabex.bars.ui.notification;

/**
 * The bar a notification (or a part of its sentence) leads to.
 */
class BTBarNotificationItemHost$BarNotiExtra {

		final int mBarId;

		BTBarNotificationItemHost$BarNotiExtra(int barId) {
			this.mBarId = barId;
		}
}
