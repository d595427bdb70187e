package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

/**
 * A request for a page of a club's buzz posts (club sub-command 38), newest first: those below
 * StartBuzzId (the whole list from the newest when it is absent), Count of them; ResponseBuzz answers
 * it with the same request id. The first commit carries no such message: its fields are the
 * callers' (BuzzGetListRequest).
 */
public final class RequestBuzzList extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.BYTES)
	public final ByteString RequestId;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer ClubId;
	@ProtoField(tag = 3, type = Message.Datatype.INT64)
	public final Long StartBuzzId;
	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public final Integer Count;

	public RequestBuzzList(ByteString RequestId, Integer ClubId, Long StartBuzzId, Integer Count) {
		this.RequestId = RequestId;
		this.ClubId = ClubId;
		this.StartBuzzId = StartBuzzId;
		this.Count = Count;
	}

	RequestBuzzList(Builder builder) {
		this(builder.RequestId, builder.ClubId, builder.StartBuzzId, builder.Count);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof RequestBuzzList)) {
			return false;
		}
		RequestBuzzList o = (RequestBuzzList) other;
		return equals(RequestId, o.RequestId)
				&& equals(ClubId, o.ClubId)
				&& equals(StartBuzzId, o.StartBuzzId)
				&& equals(Count, o.Count);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (RequestId != null ? RequestId.hashCode() : 0);
			result = result * 37 + (ClubId != null ? ClubId.hashCode() : 0);
			result = result * 37 + (StartBuzzId != null ? StartBuzzId.hashCode() : 0);
			result = result * 37 + (Count != null ? Count.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<RequestBuzzList> {
		public ByteString RequestId;
		public Integer ClubId;
		public Long StartBuzzId;
		public Integer Count;

		public Builder() {
		}

		public Builder(RequestBuzzList message) {
			super(message);
			if (message != null) {
				this.RequestId = message.RequestId;
				this.ClubId = message.ClubId;
				this.StartBuzzId = message.StartBuzzId;
				this.Count = message.Count;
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

		public Builder StartBuzzId(Long StartBuzzId) {
			this.StartBuzzId = StartBuzzId;
			return this;
		}

		public Builder Count(Integer Count) {
			this.Count = Count;
			return this;
		}

		@Override
		public RequestBuzzList build() {
			return new RequestBuzzList(this);
		}
	}
}
