package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

public final class SetBarStats extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.BOOL)
	public final Boolean isdisable;
	@ProtoField(tag = 2, type = Message.Datatype.BYTES)
	public final ByteString requestid;

	public SetBarStats(Boolean isdisable, ByteString requestid) {
		this.isdisable = isdisable;
		this.requestid = requestid;
	}

	SetBarStats(Builder builder) {
		this(builder.isdisable, builder.requestid);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof SetBarStats)) {
			return false;
		}
		SetBarStats o = (SetBarStats) other;
		return equals(isdisable, o.isdisable)
				&& equals(requestid, o.requestid);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (isdisable != null ? isdisable.hashCode() : 0);
			result = result * 37 + (requestid != null ? requestid.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<SetBarStats> {
		public Boolean isdisable;
		public ByteString requestid;

		public Builder() {
		}

		public Builder(SetBarStats message) {
			super(message);
			if (message != null) {
				this.isdisable = message.isdisable;
				this.requestid = message.requestid;
			}
		}

		public Builder isdisable(Boolean isdisable) {
			this.isdisable = isdisable;
			return this;
		}

		public Builder requestid(ByteString requestid) {
			this.requestid = requestid;
			return this;
		}

		@Override
		public SetBarStats build() {
			return new SetBarStats(this);
		}
	}
}
