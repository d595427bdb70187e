package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

import okio.ByteString;

/**
 * A request for club buzz posts by their ids (club sub-command 48); ResponseBuzz answers it with
 * the same request id.
 */
public final class RequestBuzz extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.BYTES)
	public final ByteString RequestId;
	@ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REPEATED)
	public final List<Long> BuzzIds;

	public RequestBuzz(ByteString RequestId, List<Long> BuzzIds) {
		this.RequestId = RequestId;
		this.BuzzIds = immutableCopyOf(BuzzIds);
	}

	RequestBuzz(Builder builder) {
		this(builder.RequestId, builder.BuzzIds);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof RequestBuzz)) {
			return false;
		}
		RequestBuzz o = (RequestBuzz) other;
		return equals(RequestId, o.RequestId)
				&& equals(BuzzIds, o.BuzzIds);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (RequestId != null ? RequestId.hashCode() : 0);
			result = result * 37 + (BuzzIds != null ? BuzzIds.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<RequestBuzz> {
		public ByteString RequestId;
		public List<Long> BuzzIds;

		public Builder() {
		}

		public Builder(RequestBuzz message) {
			super(message);
			if (message != null) {
				this.RequestId = message.RequestId;
				this.BuzzIds = message.BuzzIds;
			}
		}

		public Builder RequestId(ByteString RequestId) {
			this.RequestId = RequestId;
			return this;
		}

		public Builder BuzzIds(List<Long> BuzzIds) {
			this.BuzzIds = checkForNulls(BuzzIds);
			return this;
		}

		@Override
		public RequestBuzz build() {
			return new RequestBuzz(this);
		}
	}
}
