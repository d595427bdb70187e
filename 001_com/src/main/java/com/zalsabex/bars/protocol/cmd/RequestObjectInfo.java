package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;
import okio.ByteString;

public final class RequestObjectInfo extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT64)
	public final Long superiorid;
	@ProtoField(tag = 2, label = Message.Label.REPEATED, messageType = ObjectInfo.class)
	public final List<ObjectInfo> objs;
	@ProtoField(tag = 3, type = Message.Datatype.BYTES)
	public final ByteString requestid;
	@ProtoField(tag = 4, type = Message.Datatype.BOOL)
	public final Boolean needfullcheck;
	@ProtoField(tag = 5, type = Message.Datatype.BOOL)
	public final Boolean needfirstpostinfo;

	public RequestObjectInfo(Long superiorid, List<ObjectInfo> objs, ByteString requestid, Boolean needfullcheck, Boolean needfirstpostinfo) {
		this.superiorid = superiorid;
		this.objs = immutableCopyOf(objs);
		this.requestid = requestid;
		this.needfullcheck = needfullcheck;
		this.needfirstpostinfo = needfirstpostinfo;
	}

	RequestObjectInfo(Builder builder) {
		this(builder.superiorid, builder.objs, builder.requestid, builder.needfullcheck, builder.needfirstpostinfo);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof RequestObjectInfo)) {
			return false;
		}
		RequestObjectInfo o = (RequestObjectInfo) other;
		return equals(superiorid, o.superiorid)
				&& equals(objs, o.objs)
				&& equals(requestid, o.requestid)
				&& equals(needfullcheck, o.needfullcheck)
				&& equals(needfirstpostinfo, o.needfirstpostinfo);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (superiorid != null ? superiorid.hashCode() : 0);
			result = result * 37 + (objs != null ? objs.hashCode() : 1);
			result = result * 37 + (requestid != null ? requestid.hashCode() : 0);
			result = result * 37 + (needfullcheck != null ? needfullcheck.hashCode() : 0);
			result = result * 37 + (needfirstpostinfo != null ? needfirstpostinfo.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<RequestObjectInfo> {
		public Long superiorid;
		public List<ObjectInfo> objs;
		public ByteString requestid;
		public Boolean needfullcheck;
		public Boolean needfirstpostinfo;

		public Builder() {
		}

		public Builder(RequestObjectInfo message) {
			super(message);
			if (message != null) {
				this.superiorid = message.superiorid;
				this.objs = message.objs;
				this.requestid = message.requestid;
				this.needfullcheck = message.needfullcheck;
				this.needfirstpostinfo = message.needfirstpostinfo;
			}
		}

		public Builder superiorid(Long superiorid) {
			this.superiorid = superiorid;
			return this;
		}

		public Builder objs(List<ObjectInfo> objs) {
			this.objs = checkForNulls(objs);
			return this;
		}

		public Builder requestid(ByteString requestid) {
			this.requestid = requestid;
			return this;
		}

		public Builder needfullcheck(Boolean needfullcheck) {
			this.needfullcheck = needfullcheck;
			return this;
		}

		public Builder needfirstpostinfo(Boolean needfirstpostinfo) {
			this.needfirstpostinfo = needfirstpostinfo;
			return this;
		}

		@Override
		public RequestObjectInfo build() {
			return new RequestObjectInfo(this);
		}
	}
}
