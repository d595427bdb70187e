package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

public final class RequestUserClubList extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.BYTES)
	public final ByteString RequestId;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer Userid;

	public RequestUserClubList(ByteString RequestId, Integer Userid) {
		this.RequestId = RequestId;
		this.Userid = Userid;
	}

	RequestUserClubList(Builder builder) {
		this(builder.RequestId, builder.Userid);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof RequestUserClubList)) {
			return false;
		}
		RequestUserClubList o = (RequestUserClubList) other;
		return equals(RequestId, o.RequestId)
				&& equals(Userid, o.Userid);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (RequestId != null ? RequestId.hashCode() : 0);
			result = result * 37 + (Userid != null ? Userid.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<RequestUserClubList> {
		public ByteString RequestId;
		public Integer Userid;

		public Builder() {
		}

		public Builder(RequestUserClubList message) {
			super(message);
			if (message != null) {
				this.RequestId = message.RequestId;
				this.Userid = message.Userid;
			}
		}

		public Builder RequestId(ByteString RequestId) {
			this.RequestId = RequestId;
			return this;
		}

		public Builder Userid(Integer Userid) {
			this.Userid = Userid;
			return this;
		}

		@Override
		public RequestUserClubList build() {
			return new RequestUserClubList(this);
		}
	}
}
