/*
 * Holds the views of one notification row, looked up once in createUI and stored as the row's tag
 * so every update method can reach them without repeated lookups.
 */
package com.zalsabex.bars.ui.notification;

import android.widget.TextView;

import com.zalsabex.bars.ui.widgets.BTBarAvatarView;
import com.veltenex.ui.control.BBAvatarControl2;

class BTBarNotificationItemHost$NotificationHolder {

		final BTBarNotificationItemHost host;
		BTBarAvatarView barAvatar;
		BBAvatarControl2 userAvatar;
		TextView content;
		TextView detail;
		TextView date;
		TextView time;

		BTBarNotificationItemHost$NotificationHolder(BTBarNotificationItemHost bthost) {
			super();
			this.host = bthost;
		}
	
}
