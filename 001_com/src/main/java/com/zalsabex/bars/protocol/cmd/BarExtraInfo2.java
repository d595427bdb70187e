package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

public final class BarExtraInfo2 extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REPEATED)
	public final List<Long> stickythreads;
	@ProtoField(tag = 2, type = Message.Datatype.INT64)
	public final Long fullystickythread;

	public BarExtraInfo2(List<Long> stickythreads, Long fullystickythread) {
		this.stickythreads = immutableCopyOf(stickythreads);
		this.fullystickythread = fullystickythread;
	}

	BarExtraInfo2(Builder builder) {
		this(builder.stickythreads, builder.fullystickythread);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof BarExtraInfo2)) {
			return false;
		}
		BarExtraInfo2 o = (BarExtraInfo2) other;
		return equals(stickythreads, o.stickythreads)
				&& equals(fullystickythread, o.fullystickythread);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (stickythreads != null ? stickythreads.hashCode() : 1);
			result = result * 37 + (fullystickythread != null ? fullystickythread.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<BarExtraInfo2> {
		public List<Long> stickythreads;
		public Long fullystickythread;

		public Builder() {
		}

		public Builder(BarExtraInfo2 message) {
			super(message);
			if (message != null) {
				this.stickythreads = message.stickythreads;
				this.fullystickythread = message.fullystickythread;
			}
		}

		public Builder stickythreads(List<Long> stickythreads) {
			this.stickythreads = checkForNulls(stickythreads);
			return this;
		}

		public Builder fullystickythread(Long fullystickythread) {
			this.fullystickythread = fullystickythread;
			return this;
		}

		@Override
		public BarExtraInfo2 build() {
			return new BarExtraInfo2(this);
		}
	}
}
