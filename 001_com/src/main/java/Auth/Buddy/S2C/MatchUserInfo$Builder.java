package Auth.Buddy.S2C;

import java.util.Collections;
import java.util.List;

public final class MatchUserInfo$Builder extends com.squareup.wire.Message.Builder<MatchUserInfo> {
	public List<Integer> UserId;

	public MatchUserInfo$Builder() {
	}

	public MatchUserInfo$Builder(MatchUserInfo message) {
		super(message);
		if (message != null) {
			this.UserId = message.UserId;
		}
	}

	public final MatchUserInfo$Builder UserId(List<Integer> UserId) {
		this.UserId = checkForNulls(UserId);
		return this;
	}

	@Override
	public final MatchUserInfo build() {
		return new MatchUserInfo(UserId);
	}
}
