/*
 * Immutable Wire message that pairs a required INT32 user_id with a repeated list of DailyItem
 * entries. Instances come from the public constructor or from UserDailyItem$Builder, whose two
 * fields are read in the same order. equals compares both fields, and hashCode is computed once
 * and kept in the inherited hashCode field.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class UserDailyItem extends Message {

	private static final long serialVersionUID = 0L;

	public static final Integer DEFAULT_USER_ID = Integer.valueOf(0);
	public static final List<DailyItem> DEFAULT_DAILY_ITEM = Collections.emptyList();

	@ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT32, tag = 1)
	public final Integer user_id;

	@ProtoField(tag = 2, messageType = DailyItem.class, label = Message.Label.REPEATED)
	public final List<DailyItem> daily_item;

	public UserDailyItem(Integer user_id, List<DailyItem> daily_item) {
		this.user_id = user_id;
		this.daily_item = immutableCopyOf(daily_item);
	}

	UserDailyItem(UserDailyItem$Builder builder) {
		this(builder.user_id, builder.daily_item);
		setBuilder(builder);
	}

	@Override
	public final boolean equals(Object other) {
		boolean equal = true;
		if(other != this) {
			if(!(other instanceof UserDailyItem)) {
				equal = false;
			} else {
				UserDailyItem o = (UserDailyItem)other;
				if(!equals(this.user_id, o.user_id) || !equals(this.daily_item, o.daily_item)) {
					equal = false;
				}
			}
		}

		return equal;
	}

	@Override
	public final int hashCode() {
		// Zero means nothing is cached yet, so a hash that itself works out to 0 is recomputed on
		// each call. Example: user_id 5 and an empty list give 5*37 + 1 = 186, because an empty
		// List hashes to 1.
		int result = this.hashCode;
		if(result == 0) {
			int hashCode = this.user_id != null?this.user_id.hashCode():0;
			hashCode = hashCode * 37;
			int itemsHash = this.daily_item != null?this.daily_item.hashCode():1;
			hashCode += itemsHash;
			this.hashCode = hashCode;
			result = hashCode;
		}

		return result;
	}
}
