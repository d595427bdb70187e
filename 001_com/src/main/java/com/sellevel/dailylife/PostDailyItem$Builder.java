/*
 * Builder for PostDailyItem that holds the posted item, the request label, the notification flag
 * and two integer lists, buddies and circle_ids; build enforces that item and request_id are set
 * before constructing the message.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class PostDailyItem$Builder extends Message.Builder<PostDailyItem> {

	public DailyItem item;
	public okio.ByteString request_id;
	public List<Integer> buddies;
	public Boolean no_notification;
	public List<Integer> circle_ids;

	public PostDailyItem$Builder() {

	}

	public PostDailyItem$Builder(PostDailyItem message) {
		super(message);
		if (message == null)
			return;
		item = message.item;
		request_id = message.request_id;
		// Lists are copied into new ArrayLists, so the builder's lists are separate objects from
		// the message's; a null list stays null.
		buddies = message.buddies == null ? null : new ArrayList<>(message.buddies);
		no_notification = message.no_notification;
		circle_ids = message.circle_ids == null ? null : new ArrayList<>(message.circle_ids);
	}

	public final PostDailyItem$Builder item(DailyItem val) {
		item = val;
		return this;
	}

	public final PostDailyItem$Builder request_id(okio.ByteString val) {
		request_id = val;
		return this;
	}

	public final PostDailyItem$Builder buddies(List<Integer> val) {
		// checkForNulls rejects a list that contains a null element, keeping the repeated field
		// free of nulls.
		buddies = checkForNulls(val);
		return this;
	}

	public final PostDailyItem$Builder no_notification(Boolean val) {
		no_notification = val;
		return this;
	}

	public final PostDailyItem$Builder circle_ids(List<Integer> val) {
		circle_ids = checkForNulls(val);
		return this;
	}

	@Override
	public final PostDailyItem build() {
		checkRequiredFields();
		return new PostDailyItem(this);
	}

}
