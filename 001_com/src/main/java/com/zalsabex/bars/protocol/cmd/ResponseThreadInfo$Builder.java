package com.zalsabex.bars.protocol.cmd;

import okio.ByteString;

import java.util.Collections;
import java.util.List;

public final class ResponseThreadInfo$Builder extends com.squareup.wire.Message.Builder<ResponseThreadInfo> {
	public Integer error;
	public List<ThreadInfo> threads;
	public ByteString requestid;
	public CursorInfo cursor;

	public ResponseThreadInfo$Builder() {
	}

	public ResponseThreadInfo$Builder(ResponseThreadInfo message) {
		super(message);
		if (message != null) {
			this.error = message.error;
			this.threads = message.threads;
			this.requestid = message.requestid;
			this.cursor = message.cursor;
		}
	}

	public ResponseThreadInfo$Builder error(Integer error) {
		this.error = error;
		return this;
	}

	public ResponseThreadInfo$Builder threads(List<ThreadInfo> threads) {
		this.threads = checkForNulls(threads);
		return this;
	}

	public ResponseThreadInfo$Builder requestid(ByteString requestid) {
		this.requestid = requestid;
		return this;
	}

	public ResponseThreadInfo$Builder cursor(CursorInfo cursor) {
		this.cursor = cursor;
		return this;
	}

	@Override
	public ResponseThreadInfo build() {
		return new ResponseThreadInfo(this);
	}
}
