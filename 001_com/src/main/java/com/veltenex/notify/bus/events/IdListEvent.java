package com.veltenex.notify.bus.events;

import com.veltenex.notify.bus.BusEvent;

import java.util.List;

/** A list of item ids: ids to fetch, or posts that were deleted ("buzz_posts_deleted"). */
public class IdListEvent extends BusEvent {

	public final List<Long> ids;

	public IdListEvent(List<Long> ids) {
		super(ids);
		this.ids = ids;
	}

	/** True when no id list came with the event. */
	public boolean isFailed() {
		return ids == null;
	}
}
