package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * The recommended bars and the recommended threads, each an ordered list.
 */
public final class RecommendedInfo extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1)
	public final OrderedObjList barlist;
	@ProtoField(tag = 2)
	public final OrderedObjList threadlist;

	public RecommendedInfo(OrderedObjList barlist, OrderedObjList threadlist) {
		this.barlist = barlist;
		this.threadlist = threadlist;
	}

	RecommendedInfo(Builder builder) {
		this(builder.barlist, builder.threadlist);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof RecommendedInfo)) {
			return false;
		}
		RecommendedInfo o = (RecommendedInfo) other;
		return equals(barlist, o.barlist)
				&& equals(threadlist, o.threadlist);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = barlist != null ? barlist.hashCode() : 0;
			result = result * 37 + (threadlist != null ? threadlist.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<RecommendedInfo> {
		public OrderedObjList barlist;
		public OrderedObjList threadlist;

		public Builder() {
		}

		public Builder(RecommendedInfo message) {
			super(message);
			if (message != null) {
				this.barlist = message.barlist;
				this.threadlist = message.threadlist;
			}
		}

		public Builder barlist(OrderedObjList barlist) {
			this.barlist = barlist;
			return this;
		}

		public Builder threadlist(OrderedObjList threadlist) {
			this.threadlist = threadlist;
			return this;
		}

		@Override
		public RecommendedInfo build() {
			return new RecommendedInfo(this);
		}
	}
}
