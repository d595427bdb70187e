package Auth.Buddy.C2S;

import java.util.Collections;
import java.util.List;

public final class RequestSignature$Builder extends com.squareup.wire.Message.Builder<RequestSignature> {
	public List<Integer> UserId;

	public RequestSignature$Builder() {
	}

	public RequestSignature$Builder(RequestSignature message) {
		super(message);
		if (message != null) {
			this.UserId = message.UserId;
		}
	}

	public final RequestSignature$Builder UserId(List<Integer> UserId) {
		this.UserId = checkForNulls(UserId);
		return this;
	}

	@Override
	public final RequestSignature build() {
		return new RequestSignature(UserId);
	}
}
