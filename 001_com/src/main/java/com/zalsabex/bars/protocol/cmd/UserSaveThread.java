package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

public final class UserSaveThread extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.BYTES)
	public final ByteString requestid;
	@ProtoField(tag = 2, type = Message.Datatype.INT64)
	public final Long threadid;

	public UserSaveThread(ByteString requestid, Long threadid) {
		this.requestid = requestid;
		this.threadid = threadid;
	}

	UserSaveThread(Builder builder) {
		this(builder.requestid, builder.threadid);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof UserSaveThread)) {
			return false;
		}
		UserSaveThread o = (UserSaveThread) other;
		return equals(requestid, o.requestid)
				&& equals(threadid, o.threadid);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (requestid != null ? requestid.hashCode() : 0);
			result = result * 37 + (threadid != null ? threadid.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<UserSaveThread> {
		public ByteString requestid;
		public Long threadid;

		public Builder() {
		}

		public Builder(UserSaveThread message) {
			super(message);
			if (message != null) {
				this.requestid = message.requestid;
				this.threadid = message.threadid;
			}
		}

		public Builder requestid(ByteString requestid) {
			this.requestid = requestid;
			return this;
		}

		public Builder threadid(Long threadid) {
			this.threadid = threadid;
			return this;
		}

		@Override
		public UserSaveThread build() {
			return new UserSaveThread(this);
		}
	}
}
