package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

public final class RequestGetThreadOwnerPosts extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT64)
	public final Long threadid;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer ownerid;
	@ProtoField(tag = 3, type = Message.Datatype.BYTES)
	public final ByteString requestid;

	public RequestGetThreadOwnerPosts(Long threadid, Integer ownerid, ByteString requestid) {
		this.threadid = threadid;
		this.ownerid = ownerid;
		this.requestid = requestid;
	}

	RequestGetThreadOwnerPosts(Builder builder) {
		this(builder.threadid, builder.ownerid, builder.requestid);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof RequestGetThreadOwnerPosts)) {
			return false;
		}
		RequestGetThreadOwnerPosts o = (RequestGetThreadOwnerPosts) other;
		return equals(threadid, o.threadid)
				&& equals(ownerid, o.ownerid)
				&& equals(requestid, o.requestid);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (threadid != null ? threadid.hashCode() : 0);
			result = result * 37 + (ownerid != null ? ownerid.hashCode() : 0);
			result = result * 37 + (requestid != null ? requestid.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<RequestGetThreadOwnerPosts> {
		public Long threadid;
		public Integer ownerid;
		public ByteString requestid;

		public Builder() {
		}

		public Builder(RequestGetThreadOwnerPosts message) {
			super(message);
			if (message != null) {
				this.threadid = message.threadid;
				this.ownerid = message.ownerid;
				this.requestid = message.requestid;
			}
		}

		public Builder threadid(Long threadid) {
			this.threadid = threadid;
			return this;
		}

		public Builder ownerid(Integer ownerid) {
			this.ownerid = ownerid;
			return this;
		}

		public Builder requestid(ByteString requestid) {
			this.requestid = requestid;
			return this;
		}

		@Override
		public RequestGetThreadOwnerPosts build() {
			return new RequestGetThreadOwnerPosts(this);
		}
	}
}
