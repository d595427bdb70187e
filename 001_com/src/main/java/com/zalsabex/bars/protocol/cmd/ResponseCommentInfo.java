package com.zalsabex.bars.protocol.cmd;

import java.util.List;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

public final class ResponseCommentInfo extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer error;
	@ProtoField(tag = 2, type = Message.Datatype.BYTES)
	public final ByteString requestid;
	@ProtoField(tag = 3, label = Message.Label.REPEATED, messageType = CommentInfo.class)
	public final List<CommentInfo> comments;

	public ResponseCommentInfo(Integer error, ByteString requestid, List<CommentInfo> comments) {
		this.error = error;
		this.requestid = requestid;
		this.comments = immutableCopyOf(comments);
	}

	ResponseCommentInfo(ResponseCommentInfo$Builder builder) {
		this(builder.error, builder.requestid, builder.comments);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ResponseCommentInfo)) {
			return false;
		}
		ResponseCommentInfo o = (ResponseCommentInfo) other;
		return equals(error, o.error)
				&& equals(requestid, o.requestid)
				&& equals(comments, o.comments);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (error != null ? error.hashCode() : 0);
			result = result * 37 + (requestid != null ? requestid.hashCode() : 0);
			result = result * 37 + (comments != null ? comments.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
