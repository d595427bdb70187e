package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

/**
 * Deletes a club buzz post (club sub-command 36, BuzzId) or a comment (43, CommentId);
 * CommonResponse answers it with the same request id and the deleted id (MsgId). The first commit
 * carries no such message: its fields are the callers' (BuzzPostDeleteRequest,
 * BuzzCommentPostDeleteRequest).
 */
public final class DeleteBuzz extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.BYTES)
	public final ByteString RequestId;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer ClubId;
	@ProtoField(tag = 3, type = Message.Datatype.INT64)
	public final Long BuzzId;
	@ProtoField(tag = 4, type = Message.Datatype.INT64)
	public final Long CommentId;

	public DeleteBuzz(ByteString RequestId, Integer ClubId, Long BuzzId, Long CommentId) {
		this.RequestId = RequestId;
		this.ClubId = ClubId;
		this.BuzzId = BuzzId;
		this.CommentId = CommentId;
	}

	DeleteBuzz(Builder builder) {
		this(builder.RequestId, builder.ClubId, builder.BuzzId, builder.CommentId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof DeleteBuzz)) {
			return false;
		}
		DeleteBuzz o = (DeleteBuzz) other;
		return equals(RequestId, o.RequestId)
				&& equals(ClubId, o.ClubId)
				&& equals(BuzzId, o.BuzzId)
				&& equals(CommentId, o.CommentId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (RequestId != null ? RequestId.hashCode() : 0);
			result = result * 37 + (ClubId != null ? ClubId.hashCode() : 0);
			result = result * 37 + (BuzzId != null ? BuzzId.hashCode() : 0);
			result = result * 37 + (CommentId != null ? CommentId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<DeleteBuzz> {
		public ByteString RequestId;
		public Integer ClubId;
		public Long BuzzId;
		public Long CommentId;

		public Builder() {
		}

		public Builder(DeleteBuzz message) {
			super(message);
			if (message != null) {
				this.RequestId = message.RequestId;
				this.ClubId = message.ClubId;
				this.BuzzId = message.BuzzId;
				this.CommentId = message.CommentId;
			}
		}

		public Builder RequestId(ByteString RequestId) {
			this.RequestId = RequestId;
			return this;
		}

		public Builder ClubId(Integer ClubId) {
			this.ClubId = ClubId;
			return this;
		}

		public Builder BuzzId(Long BuzzId) {
			this.BuzzId = BuzzId;
			return this;
		}

		public Builder CommentId(Long CommentId) {
			this.CommentId = CommentId;
			return this;
		}

		@Override
		public DeleteBuzz build() {
			return new DeleteBuzz(this);
		}
	}
}
