package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

public final class SetAdmin extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.BYTES)
	public final ByteString RequestId;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer ClubId;
	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer UserId;
	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public final Integer Status;

	public SetAdmin(ByteString RequestId, Integer ClubId, Integer UserId, Integer Status) {
		this.RequestId = RequestId;
		this.ClubId = ClubId;
		this.UserId = UserId;
		this.Status = Status;
	}

	SetAdmin(Builder builder) {
		this(builder.RequestId, builder.ClubId, builder.UserId, builder.Status);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof SetAdmin)) {
			return false;
		}
		SetAdmin o = (SetAdmin) other;
		return equals(RequestId, o.RequestId)
				&& equals(ClubId, o.ClubId)
				&& equals(UserId, o.UserId)
				&& equals(Status, o.Status);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (RequestId != null ? RequestId.hashCode() : 0);
			result = result * 37 + (ClubId != null ? ClubId.hashCode() : 0);
			result = result * 37 + (UserId != null ? UserId.hashCode() : 0);
			result = result * 37 + (Status != null ? Status.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<SetAdmin> {
		public ByteString RequestId;
		public Integer ClubId;
		public Integer UserId;
		public Integer Status;

		public Builder() {
		}

		public Builder(SetAdmin message) {
			super(message);
			if (message != null) {
				this.RequestId = message.RequestId;
				this.ClubId = message.ClubId;
				this.UserId = message.UserId;
				this.Status = message.Status;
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

		public Builder UserId(Integer UserId) {
			this.UserId = UserId;
			return this;
		}

		public Builder Status(Integer Status) {
			this.Status = Status;
			return this;
		}

		@Override
		public SetAdmin build() {
			return new SetAdmin(this);
		}
	}
}
