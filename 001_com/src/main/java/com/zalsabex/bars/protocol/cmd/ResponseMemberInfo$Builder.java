package com.zalsabex.bars.protocol.cmd;

import java.util.Collections;
import java.util.List;
import okio.ByteString;

public final class ResponseMemberInfo$Builder extends com.squareup.wire.Message.Builder<ResponseMemberInfo> {
	public ByteString requestid;
	public Integer error;
	public List<MemberInfo> members;
	public CursorInfo cursor;

	public ResponseMemberInfo$Builder() {
	}

	public ResponseMemberInfo$Builder(ResponseMemberInfo message) {
		super(message);
		if (message != null) {
			this.requestid = message.requestid;
			this.error = message.error;
			this.members = message.members;
			this.cursor = message.cursor;
		}
	}

	public ResponseMemberInfo$Builder requestid(ByteString requestid) {
		this.requestid = requestid;
		return this;
	}

	public ResponseMemberInfo$Builder error(Integer error) {
		this.error = error;
		return this;
	}

	public ResponseMemberInfo$Builder members(List<MemberInfo> members) {
		this.members = checkForNulls(members);
		return this;
	}

	public ResponseMemberInfo$Builder cursor(CursorInfo cursor) {
		this.cursor = cursor;
		return this;
	}

	@Override
	public ResponseMemberInfo build() {
		return new ResponseMemberInfo(this);
	}
}
