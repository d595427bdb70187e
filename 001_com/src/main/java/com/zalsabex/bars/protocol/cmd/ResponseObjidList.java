package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;
import okio.ByteString;

public final class ResponseObjidList extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer error;
	@ProtoField(tag = 2, type = Message.Datatype.BYTES)
	public final ByteString requestid;
	@ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REPEATED)
	public final List<Long> objids;

	public ResponseObjidList(Integer error, ByteString requestid, List<Long> objids) {
		this.error = error;
		this.requestid = requestid;
		this.objids = immutableCopyOf(objids);
	}

	ResponseObjidList(ResponseObjidList$Builder builder) {
		this(builder.error, builder.requestid, builder.objids);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ResponseObjidList)) {
			return false;
		}
		ResponseObjidList o = (ResponseObjidList) other;
		return equals(error, o.error)
				&& equals(requestid, o.requestid)
				&& equals(objids, o.objids);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (error != null ? error.hashCode() : 0);
			result = result * 37 + (requestid != null ? requestid.hashCode() : 0);
			result = result * 37 + (objids != null ? objids.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}
}
