package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

public final class RequestLevelRule extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.BYTES)
	public final ByteString RequestId;

	public RequestLevelRule(ByteString RequestId) {
		this.RequestId = RequestId;
	}

	RequestLevelRule(Builder builder) {
		this(builder.RequestId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof RequestLevelRule)) {
			return false;
		}
		return equals(RequestId, ((RequestLevelRule) other).RequestId);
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

	public static final class Builder extends Message.Builder<RequestLevelRule> {
		public ByteString RequestId;

		public Builder() {
		}

		public Builder(RequestLevelRule message) {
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
		public RequestLevelRule build() {
			return new RequestLevelRule(this);
		}
	}
}
