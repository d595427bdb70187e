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
	/** Where the next page of a comment list starts. */
	@ProtoField(tag = 4)
	public final CursorInfo cursor;

	public ResponseCommentInfo(Integer error, ByteString requestid, List<CommentInfo> comments, CursorInfo cursor) {
		this.error = error;
		this.requestid = requestid;
		this.comments = immutableCopyOf(comments);
		this.cursor = cursor;
	}

	ResponseCommentInfo(ResponseCommentInfo$Builder builder) {
		this(builder.error, builder.requestid, builder.comments, builder.cursor);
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
				&& equals(comments, o.comments)
				&& equals(cursor, o.cursor);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (error != null ? error.hashCode() : 0);
			result = result * 37 + (requestid != null ? requestid.hashCode() : 0);
			result = result * 37 + (comments != null ? comments.hashCode() : 0);
			result = result * 37 + (cursor != null ? cursor.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
