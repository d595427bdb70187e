package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;
import okio.ByteString;

public final class ResponseBarInfo extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.BYTES)
	public final ByteString requestid;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer error;
	@ProtoField(tag = 3, label = Message.Label.REPEATED, messageType = BarInfo.class)
	public final List<BarInfo> bars;

	public ResponseBarInfo(ByteString requestid, Integer error, List<BarInfo> bars) {
		this.requestid = requestid;
		this.error = error;
		this.bars = immutableCopyOf(bars);
	}

	ResponseBarInfo(ResponseBarInfo$Builder builder) {
		this(builder.requestid, builder.error, builder.bars);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ResponseBarInfo)) {
			return false;
		}
		ResponseBarInfo o = (ResponseBarInfo) other;
		return equals(requestid, o.requestid)
				&& equals(error, o.error)
				&& equals(bars, o.bars);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (requestid != null ? requestid.hashCode() : 0);
			result = result * 37 + (error != null ? error.hashCode() : 0);
			result = result * 37 + (bars != null ? bars.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}
}
