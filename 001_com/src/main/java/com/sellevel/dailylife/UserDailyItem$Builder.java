/*
 * Mutable builder for UserDailyItem. Its fields are filled by chained setters or copied from an
 * existing message, and build() checks the required fields before passing the builder to the
 * message's package-private constructor.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class UserDailyItem$Builder extends Message.Builder<UserDailyItem> {

	public Integer user_id;
	public List<DailyItem> daily_item;

	public UserDailyItem$Builder() {
	}

	public UserDailyItem$Builder(UserDailyItem message) {
		super(message);
		if(message != null) {
			this.user_id = message.user_id;
			// The list is copied into a new ArrayList, so the builder gets its own mutable list,
			// separate from the message's; a null list stays null.
			this.daily_item = message.daily_item == null ? null : new ArrayList<>(message.daily_item);
		}

	}

	public final UserDailyItem$Builder user_id(Integer user_id) {
		this.user_id = user_id;
		return this;
	}

	public final UserDailyItem$Builder daily_item(List<DailyItem> daily_item) {
		this.daily_item = checkForNulls(daily_item);
		return this;
	}

	@Override
	public final UserDailyItem build() {
		this.checkRequiredFields();
		return new UserDailyItem(this);
	}
}
