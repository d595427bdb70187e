package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

public final class ResponseRecommended extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer error;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer version;
	@ProtoField(tag = 3)
	public final RecommendedInfo info;
	@ProtoField(tag = 4, type = Message.Datatype.BYTES)
	public final ByteString requestid;

	public ResponseRecommended(Integer error, Integer version, RecommendedInfo info, ByteString requestid) {
		this.error = error;
		this.version = version;
		this.info = info;
		this.requestid = requestid;
	}

	ResponseRecommended(ResponseRecommended$Builder builder) {
		this(builder.error, builder.version, builder.info, builder.requestid);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ResponseRecommended)) {
			return false;
		}
		ResponseRecommended o = (ResponseRecommended) other;
		return equals(error, o.error)
				&& equals(version, o.version)
				&& equals(info, o.info)
				&& equals(requestid, o.requestid);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (error != null ? error.hashCode() : 0);
			result = result * 37 + (version != null ? version.hashCode() : 0);
			result = result * 37 + (info != null ? info.hashCode() : 0);
			result = result * 37 + (requestid != null ? requestid.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
