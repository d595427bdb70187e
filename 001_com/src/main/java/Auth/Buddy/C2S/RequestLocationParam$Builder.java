package Auth.Buddy.C2S;

import java.util.Collections;
import java.util.List;

public final class RequestLocationParam$Builder extends com.squareup.wire.Message.Builder<RequestLocationParam> {
	public List<Integer> UserIds;

	public RequestLocationParam$Builder() {
	}

	public RequestLocationParam$Builder(RequestLocationParam message) {
		super(message);
		if (message != null) {
			this.UserIds = message.UserIds;
		}
	}

	public final RequestLocationParam$Builder UserIds(List<Integer> UserIds) {
		this.UserIds = checkForNulls(UserIds);
		return this;
	}

	@Override
	public final RequestLocationParam build() {
		return new RequestLocationParam(UserIds);
	}
}
