package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

public final class DeleteClub extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.BYTES)
	public final ByteString RequestId;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer ClubId;

	public DeleteClub(ByteString RequestId, Integer ClubId) {
		this.RequestId = RequestId;
		this.ClubId = ClubId;
	}

	DeleteClub(Builder builder) {
		this(builder.RequestId, builder.ClubId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof DeleteClub)) {
			return false;
		}
		DeleteClub o = (DeleteClub) other;
		return equals(RequestId, o.RequestId)
				&& equals(ClubId, o.ClubId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (RequestId != null ? RequestId.hashCode() : 0);
			result = result * 37 + (ClubId != null ? ClubId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<DeleteClub> {
		public ByteString RequestId;
		public Integer ClubId;

		public Builder() {
		}

		public Builder(DeleteClub message) {
			super(message);
			if (message != null) {
				this.RequestId = message.RequestId;
				this.ClubId = message.ClubId;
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

		@Override
		public DeleteClub build() {
			return new DeleteClub(this);
		}
	}
}
