package com.zalsabex.bars.protocol.cmd;

import java.util.List;
import okio.ByteString;

public final class ResponseCommentInfo$Builder extends com.squareup.wire.Message.Builder<ResponseCommentInfo> {
	public Integer error;
	public ByteString requestid;
	public List<CommentInfo> comments;

	public ResponseCommentInfo$Builder() {
	}

	public ResponseCommentInfo$Builder(ResponseCommentInfo message) {
		super(message);
		if (message != null) {
			this.error = message.error;
			this.requestid = message.requestid;
			this.comments = message.comments;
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

	@Override
	public ResponseCommentInfo build() {
		return new ResponseCommentInfo(this);
	}
}
