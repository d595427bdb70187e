package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

public final class RequestOneBarList extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.BYTES)
	public final ByteString requestid;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer userid;

	public RequestOneBarList(ByteString requestid, Integer userid) {
		this.requestid = requestid;
		this.userid = userid;
	}

	RequestOneBarList(Builder builder) {
		this(builder.requestid, builder.userid);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof RequestOneBarList)) {
			return false;
		}
		RequestOneBarList o = (RequestOneBarList) other;
		return equals(requestid, o.requestid)
				&& equals(userid, o.userid);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (requestid != null ? requestid.hashCode() : 0);
			result = result * 37 + (userid != null ? userid.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<RequestOneBarList> {
		public ByteString requestid;
		public Integer userid;

		public Builder() {
		}

		public Builder(RequestOneBarList message) {
			super(message);
			if (message != null) {
				this.requestid = message.requestid;
				this.userid = message.userid;
			}
		}

		public Builder requestid(ByteString requestid) {
			this.requestid = requestid;
			return this;
		}

		public Builder userid(Integer userid) {
			this.userid = userid;
			return this;
		}

		@Override
		public RequestOneBarList build() {
			return new RequestOneBarList(this);
		}
	}
}
