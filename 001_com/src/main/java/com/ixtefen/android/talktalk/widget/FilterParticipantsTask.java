/*
 * Runs on the VipListUpdateThread looper and rebuilds its participant list from a fresh
 * collection. It drops anyone flagged isVip or whose userId is in the current vipIds set, then
 * publishes both lists to the UI.
 */
package com.ixtefen.android.talktalk.widget;

import com.ixtefen.android.talktalk.plugin.data.Participant;

import java.util.Collection;

final class FilterParticipantsTask implements Runnable {
	final VipListUpdateThread owner;
	final Collection          participants;

	FilterParticipantsTask(VipListUpdateThread owner, Collection participants) {
		this.owner = owner;
		this.participants = participants;
	}

	@Override
	public final void run() {
		owner.participants.clear();
		for (Participant participant : (Collection<Participant>) participants) {
			if (!participant.isVip) {
				if (!owner.vipIds.contains(participant.userId)) {
					owner.participants.add(participant);
				}
			}
		}
		VipListUpdateThread.publishLists(owner);
	}
}
