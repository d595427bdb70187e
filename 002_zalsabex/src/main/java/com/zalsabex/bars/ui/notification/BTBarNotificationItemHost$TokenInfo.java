package com.zalsabex.bars.ui.notification;

/**
 * One "[name]" token of a notification template: where it stands in the template, and where its
 * replacement text stands in the built sentence (moved as earlier tokens are replaced).
 */
class BTBarNotificationItemHost$TokenInfo {

		final String name;
		final int templateStart;
		final int templateEnd;
		int contentStart;
		int contentEnd;

		BTBarNotificationItemHost$TokenInfo(String name, int start, int end) {
			this.name = name;
			this.templateStart = start;
			this.templateEnd = end;
			this.contentStart = start;
			this.contentEnd = end;
		}
}
