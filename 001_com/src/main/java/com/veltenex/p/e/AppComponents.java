package com.veltenex.p.e;

import com.veltenex.r.ChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's event channels a screen registers its listeners with while its notifications are
 * installed: the notification channel and, under events, the profile, friend and group ones.
 */
public final class AppComponents {

	/** One channel: its registered listeners, each told of what is fired on it. */
	public static final class Channel {

		private final List<ChangeListener> listeners = new ArrayList<ChangeListener>();

		public synchronized void register(ChangeListener listener) {
			listeners.add(listener);
		}

		public synchronized void unregister(ChangeListener listener) {
			listeners.remove(listener);
		}

		public void fire(Object data) {
			List<ChangeListener> copy;
			synchronized (this) {
				copy = new ArrayList<ChangeListener>(listeners);
			}
			for (ChangeListener listener : copy) {
				listener.onChanged(data);
			}
		}
	}

	/** The channels of the account's profile, friends and groups. */
	public static final class Events {

		private final Channel profileEvents = new Channel();
		private final Channel friendEvents = new Channel();
		private final Channel groupEvents = new Channel();

		public Channel getProfileEvents() {
			return profileEvents;
		}

		public Channel getFriendEvents() {
			return friendEvents;
		}

		public Channel getGroupEvents() {
			return groupEvents;
		}
	}

	private static final AppComponents INSTANCE = new AppComponents();

	public final Events events = new Events();
	private final Channel notificationEvents = new Channel();

	public static AppComponents getInstance() {
		return INSTANCE;
	}

	public Channel getNotificationEvents() {
		return notificationEvents;
	}
}
