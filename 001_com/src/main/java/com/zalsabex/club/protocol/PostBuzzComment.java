package com.zalsabex.club.protocol;

import PBData.bee_club_db.BuzzComment;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

/**
 * A comment or a rating on a club buzz post (club sub-command 42): the comment (post, club, text,
 * comment type 0 for text, 1 to 3 for a rating, the user replied to); CommonResponse answers it with
 * the same request id and the comment's id (MsgId). The first commit carries no such message: its
 * fields are the caller's (BuzzCommentPostRequest).
 */
public final class PostBuzzComment extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.BYTES)
	public final ByteString RequestId;
	@ProtoField(tag = 2, messageType = BuzzComment.class)
	public final BuzzComment Comment;

	public PostBuzzComment(ByteString RequestId, BuzzComment Comment) {
		this.RequestId = RequestId;
		this.Comment = Comment;
	}

	PostBuzzComment(Builder builder) {
		this(builder.RequestId, builder.Comment);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof PostBuzzComment)) {
			return false;
		}
		PostBuzzComment o = (PostBuzzComment) other;
		return equals(RequestId, o.RequestId)
				&& equals(Comment, o.Comment);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (RequestId != null ? RequestId.hashCode() : 0);
			result = result * 37 + (Comment != null ? Comment.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PostBuzzComment> {
		public ByteString RequestId;
		public BuzzComment Comment;

		public Builder() {
		}

		public Builder(PostBuzzComment message) {
			super(message);
			if (message != null) {
				this.RequestId = message.RequestId;
				this.Comment = message.Comment;
			}
		}

		public Builder RequestId(ByteString RequestId) {
			this.RequestId = RequestId;
			return this;
		}

		public Builder Comment(BuzzComment Comment) {
			this.Comment = Comment;
			return this;
		}

		@Override
		public PostBuzzComment build() {
			return new PostBuzzComment(this);
		}
	}
}
