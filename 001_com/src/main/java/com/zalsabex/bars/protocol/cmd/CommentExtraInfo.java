package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CommentExtraInfo extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String content;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer replyUserId;
	@ProtoField(tag = 3, type = Message.Datatype.INT64)
	public final Long replyCommentId;

	public CommentExtraInfo(String content, Integer replyUserId, Long replyCommentId) {
		this.content = content;
		this.replyUserId = replyUserId;
		this.replyCommentId = replyCommentId;
	}

	CommentExtraInfo(Builder builder) {
		this(builder.content, builder.replyUserId, builder.replyCommentId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof CommentExtraInfo)) {
			return false;
		}
		CommentExtraInfo o = (CommentExtraInfo) other;
		return equals(content, o.content)
				&& equals(replyUserId, o.replyUserId)
				&& equals(replyCommentId, o.replyCommentId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (content != null ? content.hashCode() : 0);
			result = result * 37 + (replyUserId != null ? replyUserId.hashCode() : 0);
			result = result * 37 + (replyCommentId != null ? replyCommentId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<CommentExtraInfo> {
		public String content;
		public Integer replyUserId;
		public Long replyCommentId;

		public Builder() {
		}

		public Builder(CommentExtraInfo message) {
			super(message);
			if (message != null) {
				this.content = message.content;
				this.replyUserId = message.replyUserId;
				this.replyCommentId = message.replyCommentId;
			}
		}

		public Builder content(String content) {
			this.content = content;
			return this;
		}

		public Builder replyUserId(Integer replyUserId) {
			this.replyUserId = replyUserId;
			return this;
		}

		public Builder replyCommentId(Long replyCommentId) {
			this.replyCommentId = replyCommentId;
			return this;
		}

		@Override
		public CommentExtraInfo build() {
			return new CommentExtraInfo(this);
		}
	}
}
