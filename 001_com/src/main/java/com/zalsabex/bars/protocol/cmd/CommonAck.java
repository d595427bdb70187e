package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

public final class CommonAck extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer error;
	@ProtoField(tag = 2, type = Message.Datatype.BYTES)
	public final ByteString requestid;
	@ProtoField(tag = 3, type = Message.Datatype.INT64)
	public final Long objid;
	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public final Integer data;

	public CommonAck(Integer error, ByteString requestid, Long objid, Integer data) {
		this.error = error;
		this.requestid = requestid;
		this.objid = objid;
		this.data = data;
	}

	CommonAck(CommonAck$Builder builder) {
		this(builder.error, builder.requestid, builder.objid, builder.data);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof CommonAck)) {
			return false;
		}
		CommonAck o = (CommonAck) other;
		return equals(error, o.error)
				&& equals(requestid, o.requestid)
				&& equals(objid, o.objid)
				&& equals(data, o.data);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (error != null ? error.hashCode() : 0);
			result = result * 37 + (requestid != null ? requestid.hashCode() : 0);
			result = result * 37 + (objid != null ? objid.hashCode() : 0);
			result = result * 37 + (data != null ? data.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
