package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;
import okio.ByteString;

public final class RequestObjectInfoEx extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.BYTES)
	public final ByteString requestid;
	@ProtoField(tag = 2, type = Message.Datatype.BOOL)
	public final Boolean needfullcheck;
	@ProtoField(tag = 3, label = Message.Label.REPEATED, messageType = ObjectInfo.class)
	public final List<ObjectInfo> objs;

	public RequestObjectInfoEx(ByteString requestid, Boolean needfullcheck, List<ObjectInfo> objs) {
		this.requestid = requestid;
		this.needfullcheck = needfullcheck;
		this.objs = immutableCopyOf(objs);
	}

	RequestObjectInfoEx(Builder builder) {
		this(builder.requestid, builder.needfullcheck, builder.objs);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof RequestObjectInfoEx)) {
			return false;
		}
		RequestObjectInfoEx o = (RequestObjectInfoEx) other;
		return equals(requestid, o.requestid)
				&& equals(needfullcheck, o.needfullcheck)
				&& equals(objs, o.objs);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (requestid != null ? requestid.hashCode() : 0);
			result = result * 37 + (needfullcheck != null ? needfullcheck.hashCode() : 0);
			result = result * 37 + (objs != null ? objs.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<RequestObjectInfoEx> {
		public ByteString requestid;
		public Boolean needfullcheck;
		public List<ObjectInfo> objs;

		public Builder() {
		}

		public Builder(RequestObjectInfoEx message) {
			super(message);
			if (message != null) {
				this.requestid = message.requestid;
				this.needfullcheck = message.needfullcheck;
				this.objs = message.objs;
			}
		}

		public Builder requestid(ByteString requestid) {
			this.requestid = requestid;
			return this;
		}

		public Builder needfullcheck(Boolean needfullcheck) {
			this.needfullcheck = needfullcheck;
			return this;
		}

		public Builder objs(List<ObjectInfo> objs) {
			this.objs = checkForNulls(objs);
			return this;
		}

		@Override
		public RequestObjectInfoEx build() {
			return new RequestObjectInfoEx(this);
		}
	}
}
