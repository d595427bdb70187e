package com.zalsabex.bars.protocol.cmd;

import okio.ByteString;

import java.util.Collections;
import java.util.List;

public final class ResponseObjidList$Builder extends com.squareup.wire.Message.Builder<ResponseObjidList> {
	public Integer error;
	public ByteString requestid;
	public List<Long> objids;

	public ResponseObjidList$Builder() {
	}

	public ResponseObjidList$Builder(ResponseObjidList message) {
		super(message);
		if (message != null) {
			this.error = message.error;
			this.requestid = message.requestid;
			this.objids = message.objids;
		}
	}

	public ResponseObjidList$Builder error(Integer error) {
		this.error = error;
		return this;
	}

	public ResponseObjidList$Builder requestid(ByteString requestid) {
		this.requestid = requestid;
		return this;
	}

	public ResponseObjidList$Builder objids(List<Long> objids) {
		this.objids = checkForNulls(objids);
		return this;
	}

	@Override
	public ResponseObjidList build() {
		return new ResponseObjidList(this);
	}
}
