/*
 * Runs on the OnlineRefreshThread looper and rebuilds the shared participant list from a new VIP
 * ranking: first the new VIPs, marked isVip, then the earlier guests. It then publishes a copy to
 * the UI.
 */
package com.ixtefen.android.talktalk.widget;

import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.data.VipRank;

import java.util.ArrayList;
import java.util.List;

final class MergeOnlineListTask implements Runnable {
	final OnlineRefreshThread owner;
	final List                vips;

	MergeOnlineListTask(OnlineRefreshThread owner, List vips) {
		this.owner = owner;
		this.vips = vips;
	}

	// VIPs lead the list, the remaining non-VIP users follow them
	@Override
	public final void run() {
		List<Participant> guests = new ArrayList<>();
		// The first vipCount entries are the VIPs from the previous merge, and the entries after
		// them are kept as guests. With vipCount 2 and 5 participants, entries 2 to 4 are kept. If
		// vipCount is larger than the list, no guests are kept.
		if (owner.vipCount <= owner.participants.size()) {
			guests.addAll(owner.participants.subList(owner.vipCount, owner.participants.size()));
		} else {
			Logger.log("Error, vipSize is larger than userSize");
		}
		owner.participants.clear();
		for (VipRank vip : (List<VipRank>) vips) {
			Participant participant = vip.getParticipant();
			participant.isVip = true;
			owner.participants.add(participant);
		}
		for (Participant user : guests) {
			if (!user.isVip) {
				owner.participants.add(user);
			}
		}
		// Recorded so the next merge knows where the guests begin.
		owner.vipCount = vips.size();
		OnlineRefreshThread.publishParticipants(owner);
	}
}
