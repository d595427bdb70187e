package bee.club.cmd;

import java.util.Collections;
import java.util.List;
import okio.ByteString;

public final class UserHasClub$Builder extends com.squareup.wire.Message.Builder<UserHasClub> {
	public ByteString RequestId;
	public List<Integer> UserIds;

	public UserHasClub$Builder() {
	}

	public UserHasClub$Builder(UserHasClub message) {
		super(message);
		if (message != null) {
			this.RequestId = message.RequestId;
			this.UserIds = message.UserIds;
		}
	}

	public UserHasClub$Builder RequestId(ByteString RequestId) {
		this.RequestId = RequestId;
		return this;
	}

	public UserHasClub$Builder UserIds(List<Integer> UserIds) {
		this.UserIds = checkForNulls(UserIds);
		return this;
	}

	@Override
	public UserHasClub build() {
		return new UserHasClub(this);
	}
}
