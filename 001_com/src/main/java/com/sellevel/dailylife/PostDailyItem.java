/*
 * Immutable request publishing one DailyItem, with a required request label, optional lists of
 * buddy ids and circle ids, and a flag asking that no notification be sent. It is created directly
 * or via PostDailyItem$Builder, and equals and hashCode compare the five fields, with the lists
 * compared by content.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 发布daily item
 */
public final class PostDailyItem extends Message {

	private static final long serialVersionUID = 0L;

	public static final okio.ByteString DEFAULT_REQUEST_ID = okio.ByteString.EMPTY;
	public static final List<Integer> DEFAULT_BUDDIES = Collections.emptyList();
	public static final Boolean DEFAULT_NO_NOTIFICATION = Boolean.valueOf(false);
	/**
	 * circle_ids uses tag 6 and tag 5 is unused by this message; tags define the wire encoding, so
	 * renumbering a field breaks compatibility with existing peers.
	 */
	public static final List<Integer> DEFAULT_CIRCLE_IDS = Collections.emptyList();

	/**发布的一个daily item*/
	@ProtoField(label = Message.Label.REQUIRED, tag = 1)
	public final DailyItem item;

	/**标示此操作的标签*/
	@ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.BYTES, tag = 2)
	public final okio.ByteString request_id;

	/**好友*/
	@ProtoField(label = Message.Label.REPEATED, type = Message.Datatype.INT32, tag = 3)
	public final List<Integer> buddies;

	/**是否不通知*/
	@ProtoField(type = Message.Datatype.BOOL, tag = 4)
	public final Boolean no_notification;

	/**圈子id*/
	@ProtoField(label = Message.Label.REPEATED, type = Message.Datatype.INT32, tag = 6)
	public final List<Integer> circle_ids;

	public PostDailyItem(DailyItem item, okio.ByteString request_id,
			List<Integer> buddies, Boolean no_notification,
			List<Integer> circle_ids) {
		this.item = item;
		this.request_id = request_id;
		this.buddies = immutableCopyOf(buddies);
		this.no_notification = no_notification;
		this.circle_ids = immutableCopyOf(circle_ids);
	}

	/**
	 * Reuses the field constructor, so the lists pass through immutableCopyOf on this path too.
	 */
	PostDailyItem(PostDailyItem$Builder builder) {
		this(builder.item, builder.request_id, builder.buddies,
				builder.no_notification, builder.circle_ids);
		setBuilder(builder);
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof PostDailyItem))
			return false;
		PostDailyItem o = (PostDailyItem) other;
		return equals(item, o.item) && equals(request_id, o.request_id)
				&& equals(buddies, o.buddies)
				&& equals(no_notification, o.no_notification)
				&& equals(circle_ids, o.circle_ids);
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = item != null ? item.hashCode() : 0;
			result = result * 37 + (request_id != null ? request_id.hashCode() : 0);
			// A null list contributes 1 rather than 0, the value List.hashCode gives an empty
			// list, so null and empty lists hash alike; for example, with every field null the
			// steps give 0, 0, 1, 37, then 37*37+1 = 1370.
			result = result * 37 + (buddies != null ? buddies.hashCode() : 1);
			result = result * 37
					+ (no_notification != null ? no_notification.hashCode() : 0);
			result = result * 37 + (circle_ids != null ? circle_ids.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

}
