package Auth.Buddy.C2S;

import java.util.Collections;
import java.util.List;

public final class DeleteBuddy$Builder extends com.squareup.wire.Message.Builder<DeleteBuddy> {
	public List<Integer> UserId;

	public DeleteBuddy$Builder() {
	}

	public DeleteBuddy$Builder(DeleteBuddy message) {
		super(message);
		if (message != null) {
			this.UserId = message.UserId;
		}
	}

	public final DeleteBuddy$Builder UserId(List<Integer> UserId) {
		this.UserId = checkForNulls(UserId);
		return this;
	}

	@Override
	public final DeleteBuddy build() {
		return new DeleteBuddy(UserId);
	}
}
