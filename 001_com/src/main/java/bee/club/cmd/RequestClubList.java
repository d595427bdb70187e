package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

public final class RequestClubList extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.BYTES)
	public final ByteString RequestId;

	public RequestClubList(ByteString RequestId) {
		this.RequestId = RequestId;
	}

	RequestClubList(Builder builder) {
		this(builder.RequestId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof RequestClubList)) {
			return false;
		}
		return equals(RequestId, ((RequestClubList) other).RequestId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (RequestId != null ? RequestId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<RequestClubList> {
		public ByteString RequestId;

		public Builder() {
		}

		public Builder(RequestClubList message) {
			super(message);
			if (message != null) {
				this.RequestId = message.RequestId;
			}
		}

		public Builder RequestId(ByteString RequestId) {
			this.RequestId = RequestId;
			return this;
		}

		@Override
		public RequestClubList build() {
			return new RequestClubList(this);
		}
	}
}
