package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

public final class UpdateThreadFlag extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.BYTES)
	public final ByteString requestid;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer flag;
	@ProtoField(tag = 3, type = Message.Datatype.INT64)
	public final Long threadid;

	public UpdateThreadFlag(ByteString requestid, Integer flag, Long threadid) {
		this.requestid = requestid;
		this.flag = flag;
		this.threadid = threadid;
	}

	UpdateThreadFlag(Builder builder) {
		this(builder.requestid, builder.flag, builder.threadid);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof UpdateThreadFlag)) {
			return false;
		}
		UpdateThreadFlag o = (UpdateThreadFlag) other;
		return equals(requestid, o.requestid)
				&& equals(flag, o.flag)
				&& equals(threadid, o.threadid);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (requestid != null ? requestid.hashCode() : 0);
			result = result * 37 + (flag != null ? flag.hashCode() : 0);
			result = result * 37 + (threadid != null ? threadid.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<UpdateThreadFlag> {
		public ByteString requestid;
		public Integer flag;
		public Long threadid;

		public Builder() {
		}

		public Builder(UpdateThreadFlag message) {
			super(message);
			if (message != null) {
				this.requestid = message.requestid;
				this.flag = message.flag;
				this.threadid = message.threadid;
			}
		}

		public Builder requestid(ByteString requestid) {
			this.requestid = requestid;
			return this;
		}

		public Builder flag(Integer flag) {
			this.flag = flag;
			return this;
		}

		public Builder threadid(Long threadid) {
			this.threadid = threadid;
			return this;
		}

		@Override
		public UpdateThreadFlag build() {
			return new UpdateThreadFlag(this);
		}
	}
}
