package Auth.Buddy.S2C;

import java.util.Collections;
import java.util.List;

public final class BuddyDeleted$Builder extends com.squareup.wire.Message.Builder<BuddyDeleted> {
	public List<Integer> UserId;

	public BuddyDeleted$Builder() {
	}

	public BuddyDeleted$Builder(BuddyDeleted message) {
		super(message);
		if (message != null) {
			this.UserId = message.UserId;
		}
	}

	public final BuddyDeleted$Builder UserId(List<Integer> UserId) {
		this.UserId = checkForNulls(UserId);
		return this;
	}

	@Override
	public final BuddyDeleted build() {
		return new BuddyDeleted(UserId);
	}
}
