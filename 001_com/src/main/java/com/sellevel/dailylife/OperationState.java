/*
 * Immutable reply message with a required byte-string request_id label plus an optional error
 * code, item id, comment id and version. Instances come from the public field constructor or from
 * OperationState$Builder.build, and equals and hashCode both cover all five fields in the same
 * order.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * daily life对postdailyitem,postcomment的应答,用标签以及id表明是回应哪一条操作
 * 返回itemid
 */
public final class OperationState extends Message {

	private static final long serialVersionUID = 0L;

	public static final okio.ByteString DEFAULT_REQUEST_ID = okio.ByteString.EMPTY;
	public static final Integer DEFAULT_ERROR_CODE = Integer.valueOf(0);
	public static final Long DEFAULT_ITEM_ID = Long.valueOf(0L);
	public static final Long DEFAULT_COMMENT_ID = Long.valueOf(0L);
	public static final Integer DEFAULT_VERSION = Integer.valueOf(0);

	/**标签*/
	@ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.BYTES, tag = 1)
	public final okio.ByteString request_id;

	/**错误码*/
	@ProtoField(type = Message.Datatype.INT32, tag = 2)
	public final Integer error_code;

	/**dailyitem的id*/
	@ProtoField(type = Message.Datatype.INT64, tag = 3)
	public final Long item_id;

	/**评论id*/
	@ProtoField(type = Message.Datatype.INT64, tag = 4)
	public final Long comment_id;

	/**版本号*/
	@ProtoField(type = Message.Datatype.INT32, tag = 5)
	public final Integer version;

	public OperationState(okio.ByteString request_id, Integer error_code,
			Long item_id, Long comment_id, Integer version) {
		this.request_id = request_id;
		this.error_code = error_code;
		this.item_id = item_id;
		this.comment_id = comment_id;
		this.version = version;
	}

	/**
	 * Delegates field assignment to the public constructor, then hands the builder to the base
	 * class.
	 */
	OperationState(OperationState$Builder builder) {
		this(builder.request_id, builder.error_code, builder.item_id,
				builder.comment_id, builder.version);
		setBuilder(builder);
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof OperationState))
			return false;
		OperationState o = (OperationState) other;
		return equals(request_id, o.request_id)
				&& equals(error_code, o.error_code)
				&& equals(item_id, o.item_id)
				&& equals(comment_id, o.comment_id)
				&& equals(version, o.version);
	}

	@Override
	public final int hashCode() {
		// The hash is cached in the inherited hashCode field; a computed value of 0 cannot be told
		// apart from "not yet computed", so such an instance recomputes on every call.
		int result = hashCode;
		if (result == 0) {
			// Each field's hash is folded in with multiplier 37, with null counting as 0; for
			// example, with only version set to 1 the steps give 0, 0, 0, 0, then 0*37+1 = 1.
			result = request_id != null ? request_id.hashCode() : 0;
			result = result * 37 + (error_code != null ? error_code.hashCode() : 0);
			result = result * 37 + (item_id != null ? item_id.hashCode() : 0);
			result = result * 37 + (comment_id != null ? comment_id.hashCode() : 0);
			result = result * 37 + (version != null ? version.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

}
