package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

/** The answer to a user stats request (command 96): the user's bar counts under the request id. */
public final class ResponseUserStats extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer error;
	@ProtoField(tag = 2, type = Message.Datatype.BYTES)
	public final ByteString requestid;
	@ProtoField(tag = 3)
	public final UserStats stats;

	public ResponseUserStats(Integer error, ByteString requestid, UserStats stats) {
		this.error = error;
		this.requestid = requestid;
		this.stats = stats;
	}

	ResponseUserStats(ResponseUserStats$Builder builder) {
		this(builder.error, builder.requestid, builder.stats);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ResponseUserStats)) {
			return false;
		}
		ResponseUserStats o = (ResponseUserStats) other;
		return equals(error, o.error)
				&& equals(requestid, o.requestid)
				&& equals(stats, o.stats);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (error != null ? error.hashCode() : 0);
			result = result * 37 + (requestid != null ? requestid.hashCode() : 0);
			result = result * 37 + (stats != null ? stats.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
