package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

/**
 * Pins (Sticky true) or unpins a club buzz post (club sub-command 32); CommonResponse answers it
 * with the same request id and the post's id (MsgId). The first commit carries no such message: its
 * fields are the caller's (BuzzUpdateStickyRequest).
 */
public final class SetBuzzSticky extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.BYTES)
	public final ByteString RequestId;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer ClubId;
	@ProtoField(tag = 3, type = Message.Datatype.INT64)
	public final Long BuzzId;
	@ProtoField(tag = 4, type = Message.Datatype.BOOL)
	public final Boolean Sticky;

	public SetBuzzSticky(ByteString RequestId, Integer ClubId, Long BuzzId, Boolean Sticky) {
		this.RequestId = RequestId;
		this.ClubId = ClubId;
		this.BuzzId = BuzzId;
		this.Sticky = Sticky;
	}

	SetBuzzSticky(Builder builder) {
		this(builder.RequestId, builder.ClubId, builder.BuzzId, builder.Sticky);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof SetBuzzSticky)) {
			return false;
		}
		SetBuzzSticky o = (SetBuzzSticky) other;
		return equals(RequestId, o.RequestId)
				&& equals(ClubId, o.ClubId)
				&& equals(BuzzId, o.BuzzId)
				&& equals(Sticky, o.Sticky);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (RequestId != null ? RequestId.hashCode() : 0);
			result = result * 37 + (ClubId != null ? ClubId.hashCode() : 0);
			result = result * 37 + (BuzzId != null ? BuzzId.hashCode() : 0);
			result = result * 37 + (Sticky != null ? Sticky.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<SetBuzzSticky> {
		public ByteString RequestId;
		public Integer ClubId;
		public Long BuzzId;
		public Boolean Sticky;

		public Builder() {
		}

		public Builder(SetBuzzSticky message) {
			super(message);
			if (message != null) {
				this.RequestId = message.RequestId;
				this.ClubId = message.ClubId;
				this.BuzzId = message.BuzzId;
				this.Sticky = message.Sticky;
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

		public Builder Sticky(Boolean Sticky) {
			this.Sticky = Sticky;
			return this;
		}

		@Override
		public SetBuzzSticky build() {
			return new SetBuzzSticky(this);
		}
	}
}
