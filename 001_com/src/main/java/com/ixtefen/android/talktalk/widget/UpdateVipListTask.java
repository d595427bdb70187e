/*
 * Runs on the VipListUpdateThread looper. It replaces the stored VIP ranking and vipIds, removes
 * participants who are flagged isVip or whose userId matches a VIP id, and publishes both lists.
 */
package com.ixtefen.android.talktalk.widget;

import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.data.VipRank;

import java.util.LinkedList;
import java.util.List;

final class UpdateVipListTask implements Runnable {
	final VipListUpdateThread owner;
	final List                vips;

	UpdateVipListTask(VipListUpdateThread owner, List vips) {
		this.owner = owner;
		this.vips = vips;
	}

	@Override
	public final void run() {
		owner.vips.clear();
		owner.vips.addAll(vips);
		owner.vipIds.clear();
		for (VipRank vip : (List<VipRank>) vips) {
			// The ids come from getRank(), and participants are matched by comparing their userId
			// against these values.
			owner.vipIds.add(vip.getRank());
		}
		List<Participant> filterList = new LinkedList<>();
		for (Participant participant : owner.participants) {
			if (!participant.isVip) {
				if (!owner.vipIds.contains(participant.userId)) {
					filterList.add(participant);
				}
			}
		}
		// The list is replaced whenever the filter removes at least one participant.
		if (filterList.size() != owner.participants.size()) {
			owner.participants.clear();
			owner.participants.addAll(filterList);
		}
		VipListUpdateThread.publishLists(owner);
	}
}
