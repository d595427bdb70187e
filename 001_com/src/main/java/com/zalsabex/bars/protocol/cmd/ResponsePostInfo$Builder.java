package com.zalsabex.bars.protocol.cmd;

import okio.ByteString;

import java.util.Collections;
import java.util.List;

public final class ResponsePostInfo$Builder extends com.squareup.wire.Message.Builder<ResponsePostInfo> {
	public Integer error;
	public List<PostInfo> posts;
	public ByteString requestid;
	public CursorInfo cursor;

	public ResponsePostInfo$Builder() {
	}

	public ResponsePostInfo$Builder(ResponsePostInfo message) {
		super(message);
		if (message != null) {
			this.error = message.error;
			this.posts = message.posts;
			this.requestid = message.requestid;
			this.cursor = message.cursor;
		}
	}

	public ResponsePostInfo$Builder error(Integer error) {
		this.error = error;
		return this;
	}

	public ResponsePostInfo$Builder posts(List<PostInfo> posts) {
		this.posts = checkForNulls(posts);
		return this;
	}

	public ResponsePostInfo$Builder requestid(ByteString requestid) {
		this.requestid = requestid;
		return this;
	}

	public ResponsePostInfo$Builder cursor(CursorInfo cursor) {
		this.cursor = cursor;
		return this;
	}

	@Override
	public ResponsePostInfo build() {
		return new ResponsePostInfo(this);
	}
}
