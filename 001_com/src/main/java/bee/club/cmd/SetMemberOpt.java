package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

public final class SetMemberOpt extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.BYTES)
	public final ByteString RequestId;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer ClubId;
	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer Opt;

	public SetMemberOpt(ByteString RequestId, Integer ClubId, Integer Opt) {
		this.RequestId = RequestId;
		this.ClubId = ClubId;
		this.Opt = Opt;
	}

	SetMemberOpt(Builder builder) {
		this(builder.RequestId, builder.ClubId, builder.Opt);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof SetMemberOpt)) {
			return false;
		}
		SetMemberOpt o = (SetMemberOpt) other;
		return equals(RequestId, o.RequestId)
				&& equals(ClubId, o.ClubId)
				&& equals(Opt, o.Opt);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (RequestId != null ? RequestId.hashCode() : 0);
			result = result * 37 + (ClubId != null ? ClubId.hashCode() : 0);
			result = result * 37 + (Opt != null ? Opt.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<SetMemberOpt> {
		public ByteString RequestId;
		public Integer ClubId;
		public Integer Opt;

		public Builder() {
		}

		public Builder(SetMemberOpt message) {
			super(message);
			if (message != null) {
				this.RequestId = message.RequestId;
				this.ClubId = message.ClubId;
				this.Opt = message.Opt;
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

		public Builder Opt(Integer Opt) {
			this.Opt = Opt;
			return this;
		}

		@Override
		public SetMemberOpt build() {
			return new SetMemberOpt(this);
		}
	}
}
