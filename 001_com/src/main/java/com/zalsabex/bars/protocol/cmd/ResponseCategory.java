package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;
import okio.ByteString;

public final class ResponseCategory extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer error;
	@ProtoField(tag = 2, label = Message.Label.REPEATED, messageType = CategoryInfo.class)
	public final List<CategoryInfo> infos;
	@ProtoField(tag = 3, type = Message.Datatype.BYTES)
	public final ByteString requestid;

	public ResponseCategory(Integer error, List<CategoryInfo> infos, ByteString requestid) {
		this.error = error;
		this.infos = immutableCopyOf(infos);
		this.requestid = requestid;
	}

	ResponseCategory(ResponseCategory$Builder builder) {
		this(builder.error, builder.infos, builder.requestid);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ResponseCategory)) {
			return false;
		}
		ResponseCategory o = (ResponseCategory) other;
		return equals(error, o.error)
				&& equals(infos, o.infos)
				&& equals(requestid, o.requestid);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (error != null ? error.hashCode() : 0);
			result = result * 37 + (infos != null ? infos.hashCode() : 1);
			result = result * 37 + (requestid != null ? requestid.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
