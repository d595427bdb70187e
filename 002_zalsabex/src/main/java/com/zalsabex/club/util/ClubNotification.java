package com.zalsabex.club.util;

import bee.club.cmd.NotificationMessage;

import com.zalsabex.club.data.BTClubEvent;
import com.zalsabex.club.orm.DatabaseManager;
import com.veltenex.manager.NotificationDispatcher;
import com.veltenex.manager.UnreadCounter;
import com.veltenex.notification.NotificationBuilder;
import com.veltenex.notification.NotificationInfo;
import com.veltenex.notification.NotificationTarget;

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
		NotificationInfo n = NotificationBuilder.create().setId(e.getClubId())
				.setSoundEnabled(false)
				.setVibrateEnabled(false)
				.setFlags(10)
				.setContent(e.getPushString(userTag))
				.setTag(String.valueOf(e.getClubId()))
				.setTarget(NotificationTarget.getDefault())
				.build();
		
		NotificationDispatcher.getInstance().show(n);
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
