package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;
import okio.ByteString;

public final class UserHasClub extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.BYTES)
	public final ByteString RequestId;
	@ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REPEATED)
	public final List<Integer> UserIds;

	public UserHasClub(ByteString RequestId, List<Integer> UserIds) {
		this.RequestId = RequestId;
		this.UserIds = immutableCopyOf(UserIds);
	}

	UserHasClub(UserHasClub$Builder builder) {
		this(builder.RequestId, builder.UserIds);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof UserHasClub)) {
			return false;
		}
		UserHasClub o = (UserHasClub) other;
		return equals(RequestId, o.RequestId)
				&& equals(UserIds, o.UserIds);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (RequestId != null ? RequestId.hashCode() : 0);
			result = result * 37 + (UserIds != null ? UserIds.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}
}
