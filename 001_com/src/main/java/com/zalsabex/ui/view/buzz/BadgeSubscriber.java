/*
 * Applies unread-count events whose data is a Pair of integers. A first value of 0 drives the red
 * dot on the tab header tagged 1, and any other first value sets the notifications button badge.
 * For example, (0, 3) shows the dot, (0, 0) hides it and (1, 5) sets the badge to 5.
 */
package com.zalsabex.ui.view.buzz;

import android.util.Pair;

import com.zalsabex.buzz.event.Event;
import com.zalsabex.buzz.event.Subscriber;
import com.zalsabex.ui.view.buzz.newbuzz.BTBuzzTabHeader;

final class BadgeSubscriber implements Subscriber {

	BadgeSubscriber(BTBuzzView btbuzzview) {
		buzzView = btbuzzview;
	}

	public final void onEvent(Event event) {
		if (event != null && event.data instanceof Pair<?, ?>) {
			Pair<Integer, Integer> p = (Pair<Integer, Integer>) event.data;
			if (p.first == 0) {
				// red dot on the tab header
				int newValue = p.second.intValue();
				BTBuzzTabHeader header = (BTBuzzTabHeader) buzzView.tabView
								.findViewWithTag(1);
				if (header != null) {
					if (newValue > 0) {
						header.showRedDot();
					} else {
						header.hideRedDot();
					}
				}
			} else {
				buzzView.notifyButton.setBadgeCount(p.second.intValue());
			}
		}
	}

	final BTBuzzView buzzView;

}
