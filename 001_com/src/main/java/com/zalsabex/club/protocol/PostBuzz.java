package com.zalsabex.club.protocol;

import PBData.bee_club_db.Buzz;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

/**
 * A new club buzz post (club sub-command 35): the post as stored on this device (club, content);
 * CommonResponse answers it with the same request id and the post's id (MsgId). The first commit
 * carries no such message: its fields are the caller's (BuzzPostRequest).
 */
public final class PostBuzz extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.BYTES)
	public final ByteString RequestId;
	@ProtoField(tag = 2, messageType = Buzz.class)
	public final Buzz Buzz;

	public PostBuzz(ByteString RequestId, Buzz Buzz) {
		this.RequestId = RequestId;
		this.Buzz = Buzz;
	}

	PostBuzz(Builder builder) {
		this(builder.RequestId, builder.Buzz);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof PostBuzz)) {
			return false;
		}
		PostBuzz o = (PostBuzz) other;
		return equals(RequestId, o.RequestId)
				&& equals(Buzz, o.Buzz);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (RequestId != null ? RequestId.hashCode() : 0);
			result = result * 37 + (Buzz != null ? Buzz.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PostBuzz> {
		public ByteString RequestId;
		public Buzz Buzz;

		public Builder() {
		}

		public Builder(PostBuzz message) {
			super(message);
			if (message != null) {
				this.RequestId = message.RequestId;
				this.Buzz = message.Buzz;
			}
		}

		public Builder RequestId(ByteString RequestId) {
			this.RequestId = RequestId;
			return this;
		}

		public Builder Buzz(Buzz Buzz) {
			this.Buzz = Buzz;
			return this;
		}

		@Override
		public PostBuzz build() {
			return new PostBuzz(this);
		}
	}
}
