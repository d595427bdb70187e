/*
 * Immutable message pairing an optional item id with an optional status code; neither field is
 * marked required, so both may be null.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PublicAccountItem extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_ITEM_ID = Long.valueOf(0L);
	public static final Integer DEFAULT_STATUS = Integer.valueOf(0);

	/**条目id*/
	@ProtoField(type = Message.Datatype.INT64, tag = 1)
	public final Long item_id;

	/**状态*/
	@ProtoField(type = Message.Datatype.INT32, tag = 2)
	public final Integer status;

	public PublicAccountItem(Long item_id, Integer status) {
		this.item_id = item_id;
		this.status = status;
	}

	/**
	 * Built from PublicAccountItem$Builder by passing its item_id and status to the field
	 * constructor.
	 */
	PublicAccountItem(PublicAccountItem$Builder builder) {
		this(builder.item_id, builder.status);
		setBuilder(builder);
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof PublicAccountItem))
			return false;
		PublicAccountItem o = (PublicAccountItem) other;
		return equals(item_id, o.item_id) && equals(status, o.status);
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Cached hash: item_id 2 and status 3 give 2*37+3 = 77, while both null give 0, which
			// is recomputed on each call.
			result = item_id != null ? item_id.hashCode() : 0;
			result = result * 37 + (status != null ? status.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

}
