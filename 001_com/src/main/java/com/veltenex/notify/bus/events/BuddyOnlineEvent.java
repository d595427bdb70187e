package com.veltenex.notify.bus.events;

import com.veltenex.notify.bus.BusEvent;

/** A buddy's online state changed ("buddy_online_list"). */
public class BuddyOnlineEvent extends BusEvent {

	public final int buddyId;

	public BuddyOnlineEvent(int buddyId) {
		super(Integer.valueOf(buddyId));
		this.buddyId = buddyId;
	}
}
