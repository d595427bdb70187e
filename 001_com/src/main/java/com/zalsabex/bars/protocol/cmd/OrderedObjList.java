package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.List;

/**
 * An ordered list of objects (bars or threads) with their ranks, as in the recommended lists.
 */
public final class OrderedObjList extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = OrderedObjInfo.class)
	public final List<OrderedObjInfo> ids;

	public OrderedObjList(List<OrderedObjInfo> ids) {
		this.ids = immutableCopyOf(ids);
	}

	OrderedObjList(Builder builder) {
		this(builder.ids);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof OrderedObjList)) {
			return false;
		}
		return equals(ids, ((OrderedObjList) other).ids);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		return result != 0 ? result : (hashCode = ids != null ? ids.hashCode() : 1);
	}

	public static final class Builder extends Message.Builder<OrderedObjList> {
		public List<OrderedObjInfo> ids;

		public Builder() {
		}

		public Builder(OrderedObjList message) {
			super(message);
			if (message != null) {
				this.ids = copyOf(message.ids);
			}
		}

		public Builder ids(List<OrderedObjInfo> ids) {
			this.ids = checkForNulls(ids);
			return this;
		}

		@Override
		public OrderedObjList build() {
			return new OrderedObjList(this);
		}
	}
}
