package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;
import okio.ByteString;

public final class RemoveMember extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.BYTES)
	public final ByteString RequestId;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer ClubId;
	@ProtoField(tag = 3, type = Message.Datatype.INT32, label = Message.Label.REPEATED)
	public final List<Integer> UserIds;

	public RemoveMember(ByteString RequestId, Integer ClubId, List<Integer> UserIds) {
		this.RequestId = RequestId;
		this.ClubId = ClubId;
		this.UserIds = immutableCopyOf(UserIds);
	}

	RemoveMember(Builder builder) {
		this(builder.RequestId, builder.ClubId, builder.UserIds);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof RemoveMember)) {
			return false;
		}
		RemoveMember o = (RemoveMember) other;
		return equals(RequestId, o.RequestId)
				&& equals(ClubId, o.ClubId)
				&& equals(UserIds, o.UserIds);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (RequestId != null ? RequestId.hashCode() : 0);
			result = result * 37 + (ClubId != null ? ClubId.hashCode() : 0);
			result = result * 37 + (UserIds != null ? UserIds.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<RemoveMember> {
		public ByteString RequestId;
		public Integer ClubId;
		public List<Integer> UserIds;

		public Builder() {
		}

		public Builder(RemoveMember message) {
			super(message);
			if (message != null) {
				this.RequestId = message.RequestId;
				this.ClubId = message.ClubId;
				this.UserIds = message.UserIds;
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

		public Builder UserIds(List<Integer> UserIds) {
			this.UserIds = checkForNulls(UserIds);
			return this;
		}

		@Override
		public RemoveMember build() {
			return new RemoveMember(this);
		}
	}
}
