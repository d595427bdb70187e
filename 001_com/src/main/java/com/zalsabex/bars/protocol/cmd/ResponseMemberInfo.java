package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;
import okio.ByteString;

public final class ResponseMemberInfo extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.BYTES)
	public final ByteString requestid;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer error;
	@ProtoField(tag = 3, label = Message.Label.REPEATED, messageType = MemberInfo.class)
	public final List<MemberInfo> members;
	@ProtoField(tag = 4)
	public final CursorInfo cursor;

	public ResponseMemberInfo(ByteString requestid, Integer error, List<MemberInfo> members, CursorInfo cursor) {
		this.requestid = requestid;
		this.error = error;
		this.members = immutableCopyOf(members);
		this.cursor = cursor;
	}

	ResponseMemberInfo(ResponseMemberInfo$Builder builder) {
		this(builder.requestid, builder.error, builder.members, builder.cursor);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ResponseMemberInfo)) {
			return false;
		}
		ResponseMemberInfo o = (ResponseMemberInfo) other;
		return equals(requestid, o.requestid)
				&& equals(error, o.error)
				&& equals(members, o.members)
				&& equals(cursor, o.cursor);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (requestid != null ? requestid.hashCode() : 0);
			result = result * 37 + (error != null ? error.hashCode() : 0);
			result = result * 37 + (members != null ? members.hashCode() : 1);
			result = result * 37 + (cursor != null ? cursor.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
