package com.zalsabex.club.util;

import bee.club.cmd.NotificationMessage;

import com.zalsabex.club.data.BTClubEvent;
import com.zalsabex.club.orm.DatabaseManager;
import com.veltenex.manager.NotificationHelper;
import com.veltenex.manager.UnreadCounter;
import com.veltenex.notification.NotificationData;
import com.veltenex.notification.NotificationDataBuilder;
import com.veltenex.notification.Notifications;

public class ClubNotification {

	public static final String CLUB_ACTIVITY = "CLUB_ACTIVITY";
	public static final String CLUB_ACTIVITY_PUSH = "CLUB_ACTIVITY_PUSH";
	
	private ClubNotification() {
	}

	/**
	 * userTag picks the counter: CLUB_ACTIVITY_PUSH when true, CLUB_ACTIVITY otherwise.
	 */
	public static void showBadge(final boolean userTag) {
		if (userTag) {
			UnreadCounter.getInstance().increment(CLUB_ACTIVITY_PUSH);
		} else {
			UnreadCounter.getInstance().increment(CLUB_ACTIVITY);
		}
	}

	/**
	 * Both the id and the tag are the club id, so every event for one club shares them. Sound and
	 * vibration are off.
	 */
	public static void showNotification(BTClubEvent e, final NotificationMessage userTag) {
		NotificationData n = NotificationDataBuilder.create().setId(e.getClubId())
				.setSilent(true)
				.setContent(e.getPushString(userTag))
				.setIntent(Notifications.createClubHomeIntent())
				.build();
		
		NotificationHelper.getInstance().showNotification(n);
	}

	public static void clearAll() {
		// Only CLUB_ACTIVITY is checked. If just CLUB_ACTIVITY_PUSH is nonzero, nothing is
		// cleared.
		if (hasUnseenNotifications()) {
			DatabaseManager.getInstance().getClubSysEventDao().markAllSeen();
			UnreadCounter.getInstance().clear(CLUB_ACTIVITY);
			UnreadCounter.getInstance().clear(CLUB_ACTIVITY_PUSH);
		}
	}

	public static boolean hasUnseenNotifications() {
		// Counts CLUB_ACTIVITY only, never CLUB_ACTIVITY_PUSH.
		return UnreadCounter.getInstance().getCount(CLUB_ACTIVITY) > 0;
	}
}
