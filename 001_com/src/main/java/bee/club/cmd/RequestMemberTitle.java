package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

public final class RequestMemberTitle extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.BYTES)
	public final ByteString RequestId;
	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public final String Key;

	public RequestMemberTitle(ByteString RequestId, String Key) {
		this.RequestId = RequestId;
		this.Key = Key;
	}

	RequestMemberTitle(Builder builder) {
		this(builder.RequestId, builder.Key);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof RequestMemberTitle)) {
			return false;
		}
		RequestMemberTitle o = (RequestMemberTitle) other;
		return equals(RequestId, o.RequestId)
				&& equals(Key, o.Key);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (RequestId != null ? RequestId.hashCode() : 0);
			result = result * 37 + (Key != null ? Key.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<RequestMemberTitle> {
		public ByteString RequestId;
		public String Key;

		public Builder() {
		}

		public Builder(RequestMemberTitle message) {
			super(message);
			if (message != null) {
				this.RequestId = message.RequestId;
				this.Key = message.Key;
			}
		}

		public Builder RequestId(ByteString RequestId) {
			this.RequestId = RequestId;
			return this;
		}

		public Builder Key(String Key) {
			this.Key = Key;
			return this;
		}

		@Override
		public RequestMemberTitle build() {
			return new RequestMemberTitle(this);
		}
	}
}
