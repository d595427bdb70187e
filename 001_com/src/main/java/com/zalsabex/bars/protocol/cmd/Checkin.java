package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

public final class Checkin extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer barid;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer timezone;
	@ProtoField(tag = 3, type = Message.Datatype.BYTES)
	public final ByteString requestid;

	public Checkin(Integer barid, Integer timezone, ByteString requestid) {
		this.barid = barid;
		this.timezone = timezone;
		this.requestid = requestid;
	}

	Checkin(Builder builder) {
		this(builder.barid, builder.timezone, builder.requestid);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof Checkin)) {
			return false;
		}
		Checkin o = (Checkin) other;
		return equals(barid, o.barid)
				&& equals(timezone, o.timezone)
				&& equals(requestid, o.requestid);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (barid != null ? barid.hashCode() : 0);
			result = result * 37 + (timezone != null ? timezone.hashCode() : 0);
			result = result * 37 + (requestid != null ? requestid.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<Checkin> {
		public Integer barid;
		public Integer timezone;
		public ByteString requestid;

		public Builder() {
		}

		public Builder(Checkin message) {
			super(message);
			if (message != null) {
				this.barid = message.barid;
				this.timezone = message.timezone;
				this.requestid = message.requestid;
			}
		}

		public Builder barid(Integer barid) {
			this.barid = barid;
			return this;
		}

		public Builder timezone(Integer timezone) {
			this.timezone = timezone;
			return this;
		}

		public Builder requestid(ByteString requestid) {
			this.requestid = requestid;
			return this;
		}

		@Override
		public Checkin build() {
			return new Checkin(this);
		}
	}
}
