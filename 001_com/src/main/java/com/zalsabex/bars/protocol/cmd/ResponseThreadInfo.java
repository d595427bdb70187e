package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;
import okio.ByteString;

public final class ResponseThreadInfo extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer error;
	@ProtoField(tag = 2, label = Message.Label.REPEATED, messageType = ThreadInfo.class)
	public final List<ThreadInfo> threads;
	@ProtoField(tag = 3, type = Message.Datatype.BYTES)
	public final ByteString requestid;
	@ProtoField(tag = 4)
	public final CursorInfo cursor;

	public ResponseThreadInfo(Integer error, List<ThreadInfo> threads, ByteString requestid, CursorInfo cursor) {
		this.error = error;
		this.threads = immutableCopyOf(threads);
		this.requestid = requestid;
		this.cursor = cursor;
	}

	ResponseThreadInfo(ResponseThreadInfo$Builder builder) {
		this(builder.error, builder.threads, builder.requestid, builder.cursor);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ResponseThreadInfo)) {
			return false;
		}
		ResponseThreadInfo o = (ResponseThreadInfo) other;
		return equals(error, o.error)
				&& equals(threads, o.threads)
				&& equals(requestid, o.requestid)
				&& equals(cursor, o.cursor);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (error != null ? error.hashCode() : 0);
			result = result * 37 + (threads != null ? threads.hashCode() : 1);
			result = result * 37 + (requestid != null ? requestid.hashCode() : 0);
			result = result * 37 + (cursor != null ? cursor.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
