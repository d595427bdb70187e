package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

public final class CreateBar extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.BYTES)
	public final ByteString requestid;
	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public final String name;
	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer barid;
	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public final Integer cateid;
	@ProtoField(tag = 5, type = Message.Datatype.BYTES)
	public final ByteString protoinfo;

	public CreateBar(ByteString requestid, String name, Integer barid, Integer cateid, ByteString protoinfo) {
		this.requestid = requestid;
		this.name = name;
		this.barid = barid;
		this.cateid = cateid;
		this.protoinfo = protoinfo;
	}

	CreateBar(Builder builder) {
		this(builder.requestid, builder.name, builder.barid, builder.cateid, builder.protoinfo);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof CreateBar)) {
			return false;
		}
		CreateBar o = (CreateBar) other;
		return equals(requestid, o.requestid)
				&& equals(name, o.name)
				&& equals(barid, o.barid)
				&& equals(cateid, o.cateid)
				&& equals(protoinfo, o.protoinfo);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (requestid != null ? requestid.hashCode() : 0);
			result = result * 37 + (name != null ? name.hashCode() : 0);
			result = result * 37 + (barid != null ? barid.hashCode() : 0);
			result = result * 37 + (cateid != null ? cateid.hashCode() : 0);
			result = result * 37 + (protoinfo != null ? protoinfo.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<CreateBar> {
		public ByteString requestid;
		public String name;
		public Integer barid;
		public Integer cateid;
		public ByteString protoinfo;

		public Builder() {
		}

		public Builder(CreateBar message) {
			super(message);
			if (message != null) {
				this.requestid = message.requestid;
				this.name = message.name;
				this.barid = message.barid;
				this.cateid = message.cateid;
				this.protoinfo = message.protoinfo;
			}
		}

		public Builder requestid(ByteString requestid) {
			this.requestid = requestid;
			return this;
		}

		public Builder name(String name) {
			this.name = name;
			return this;
		}

		public Builder barid(Integer barid) {
			this.barid = barid;
			return this;
		}

		public Builder cateid(Integer cateid) {
			this.cateid = cateid;
			return this;
		}

		public Builder protoinfo(ByteString protoinfo) {
			this.protoinfo = protoinfo;
			return this;
		}

		@Override
		public CreateBar build() {
			return new CreateBar(this);
		}
	}
}
