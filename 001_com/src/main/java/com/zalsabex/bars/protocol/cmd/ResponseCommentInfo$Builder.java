package com.zalsabex.bars.protocol.cmd;

import java.util.List;
import okio.ByteString;

public final class ResponseCommentInfo$Builder extends com.squareup.wire.Message.Builder<ResponseCommentInfo> {
	public Integer error;
	public ByteString requestid;
	public List<CommentInfo> comments;
	public CursorInfo cursor;

	public ResponseCommentInfo$Builder() {
	}

	public ResponseCommentInfo$Builder(ResponseCommentInfo message) {
		super(message);
		if (message != null) {
			this.error = message.error;
			this.requestid = message.requestid;
			this.comments = message.comments;
			this.cursor = message.cursor;
		}
	}

	public ResponseCommentInfo$Builder error(Integer error) {
		this.error = error;
		return this;
	}

	public ResponseCommentInfo$Builder requestid(ByteString requestid) {
		this.requestid = requestid;
		return this;
	}

	public ResponseCommentInfo$Builder comments(List<CommentInfo> comments) {
		this.comments = checkForNulls(comments);
		return this;
	}

	public ResponseCommentInfo$Builder cursor(CursorInfo cursor) {
		this.cursor = cursor;
		return this;
	}

	@Override
	public ResponseCommentInfo build() {
		return new ResponseCommentInfo(this);
	}
}
