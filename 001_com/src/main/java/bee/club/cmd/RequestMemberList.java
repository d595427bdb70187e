package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

public final class RequestMemberList extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer ClubId;
	@ProtoField(tag = 2, type = Message.Datatype.BYTES)
	public final ByteString RequestId;

	public RequestMemberList(Integer ClubId, ByteString RequestId) {
		this.ClubId = ClubId;
		this.RequestId = RequestId;
	}

	RequestMemberList(Builder builder) {
		this(builder.ClubId, builder.RequestId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof RequestMemberList)) {
			return false;
		}
		RequestMemberList o = (RequestMemberList) other;
		return equals(ClubId, o.ClubId)
				&& equals(RequestId, o.RequestId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (ClubId != null ? ClubId.hashCode() : 0);
			result = result * 37 + (RequestId != null ? RequestId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<RequestMemberList> {
		public Integer ClubId;
		public ByteString RequestId;

		public Builder() {
		}

		public Builder(RequestMemberList message) {
			super(message);
			if (message != null) {
				this.ClubId = message.ClubId;
				this.RequestId = message.RequestId;
			}
		}

		public Builder ClubId(Integer ClubId) {
			this.ClubId = ClubId;
			return this;
		}

		public Builder RequestId(ByteString RequestId) {
			this.RequestId = RequestId;
			return this;
		}

		@Override
		public RequestMemberList build() {
			return new RequestMemberList(this);
		}
	}
}
