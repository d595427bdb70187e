package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

public final class RequestGetSavedThreads extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.BYTES)
	public final ByteString requestid;

	public RequestGetSavedThreads(ByteString requestid) {
		this.requestid = requestid;
	}

	RequestGetSavedThreads(Builder builder) {
		this(builder.requestid);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof RequestGetSavedThreads)) {
			return false;
		}
		RequestGetSavedThreads o = (RequestGetSavedThreads) other;
		return equals(requestid, o.requestid);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (requestid != null ? requestid.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<RequestGetSavedThreads> {
		public ByteString requestid;

		public Builder() {
		}

		public Builder(RequestGetSavedThreads message) {
			super(message);
			if (message != null) {
				this.requestid = message.requestid;
			}
		}

		public Builder requestid(ByteString requestid) {
			this.requestid = requestid;
			return this;
		}

		@Override
		public RequestGetSavedThreads build() {
			return new RequestGetSavedThreads(this);
		}
	}
}
