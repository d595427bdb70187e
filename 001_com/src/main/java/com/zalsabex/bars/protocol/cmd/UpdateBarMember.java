package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

public final class UpdateBarMember extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer barid;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer status;
	@ProtoField(tag = 3, type = Message.Datatype.BYTES)
	public final ByteString requestid;
	@ProtoField(tag = 4, type = Message.Datatype.BYTES)
	public final ByteString protoinfo;
	@ProtoField(tag = 5, type = Message.Datatype.INT32)
	public final Integer userid;
	@ProtoField(tag = 6, type = Message.Datatype.INT32)
	public final Integer recoverytime;

	public UpdateBarMember(Integer barid, Integer status, ByteString requestid, ByteString protoinfo, Integer userid, Integer recoverytime) {
		this.barid = barid;
		this.status = status;
		this.requestid = requestid;
		this.protoinfo = protoinfo;
		this.userid = userid;
		this.recoverytime = recoverytime;
	}

	UpdateBarMember(Builder builder) {
		this(builder.barid, builder.status, builder.requestid, builder.protoinfo, builder.userid, builder.recoverytime);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof UpdateBarMember)) {
			return false;
		}
		UpdateBarMember o = (UpdateBarMember) other;
		return equals(barid, o.barid)
				&& equals(status, o.status)
				&& equals(requestid, o.requestid)
				&& equals(protoinfo, o.protoinfo)
				&& equals(userid, o.userid)
				&& equals(recoverytime, o.recoverytime);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (barid != null ? barid.hashCode() : 0);
			result = result * 37 + (status != null ? status.hashCode() : 0);
			result = result * 37 + (requestid != null ? requestid.hashCode() : 0);
			result = result * 37 + (protoinfo != null ? protoinfo.hashCode() : 0);
			result = result * 37 + (userid != null ? userid.hashCode() : 0);
			result = result * 37 + (recoverytime != null ? recoverytime.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<UpdateBarMember> {
		public Integer barid;
		public Integer status;
		public ByteString requestid;
		public ByteString protoinfo;
		public Integer userid;
		public Integer recoverytime;

		public Builder() {
		}

		public Builder(UpdateBarMember message) {
			super(message);
			if (message != null) {
				this.barid = message.barid;
				this.status = message.status;
				this.requestid = message.requestid;
				this.protoinfo = message.protoinfo;
				this.userid = message.userid;
				this.recoverytime = message.recoverytime;
			}
		}

		public Builder barid(Integer barid) {
			this.barid = barid;
			return this;
		}

		public Builder status(Integer status) {
			this.status = status;
			return this;
		}

		public Builder requestid(ByteString requestid) {
			this.requestid = requestid;
			return this;
		}

		public Builder protoinfo(ByteString protoinfo) {
			this.protoinfo = protoinfo;
			return this;
		}

		public Builder userid(Integer userid) {
			this.userid = userid;
			return this;
		}

		public Builder recoverytime(Integer recoverytime) {
			this.recoverytime = recoverytime;
			return this;
		}

		@Override
		public UpdateBarMember build() {
			return new UpdateBarMember(this);
		}
	}
}
