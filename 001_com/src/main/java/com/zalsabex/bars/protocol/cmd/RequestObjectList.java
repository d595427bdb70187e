package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

public final class RequestObjectList extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT64)
	public final Long objid;
	@ProtoField(tag = 2, type = Message.Datatype.BYTES)
	public final ByteString requestid;
	@ProtoField(tag = 3)
	public final CursorInfo cursor;
	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public final Integer version;

	public RequestObjectList(Long objid, ByteString requestid, CursorInfo cursor, Integer version) {
		this.objid = objid;
		this.requestid = requestid;
		this.cursor = cursor;
		this.version = version;
	}

	RequestObjectList(Builder builder) {
		this(builder.objid, builder.requestid, builder.cursor, builder.version);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof RequestObjectList)) {
			return false;
		}
		RequestObjectList o = (RequestObjectList) other;
		return equals(objid, o.objid)
				&& equals(requestid, o.requestid)
				&& equals(cursor, o.cursor)
				&& equals(version, o.version);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (objid != null ? objid.hashCode() : 0);
			result = result * 37 + (requestid != null ? requestid.hashCode() : 0);
			result = result * 37 + (cursor != null ? cursor.hashCode() : 0);
			result = result * 37 + (version != null ? version.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<RequestObjectList> {
		public Long objid;
		public ByteString requestid;
		public CursorInfo cursor;
		public Integer version;

		public Builder() {
		}

		public Builder(RequestObjectList message) {
			super(message);
			if (message != null) {
				this.objid = message.objid;
				this.requestid = message.requestid;
				this.cursor = message.cursor;
				this.version = message.version;
			}
		}

		public Builder objid(Long objid) {
			this.objid = objid;
			return this;
		}

		public Builder requestid(ByteString requestid) {
			this.requestid = requestid;
			return this;
		}

		public Builder cursor(CursorInfo cursor) {
			this.cursor = cursor;
			return this;
		}

		public Builder version(Integer version) {
			this.version = version;
			return this;
		}

		@Override
		public RequestObjectList build() {
			return new RequestObjectList(this);
		}
	}
}
