/*
 * Mutable builder for RequestUserInfoError. Each setter returns the builder so calls can be
 * chained, and build checks the required Error field before it creates the immutable message.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;

public final class RequestUserInfoError$Builder extends
		Message.Builder<RequestUserInfoError> {
	public Integer RequestId;

	public RequestUserInfoError$RequestUserInfoErrorType Error;

	public RequestUserInfoError$Builder() {

	}

	/**
	 * Starts from an existing message's fields; a null message leaves both fields null.
	 */
	public RequestUserInfoError$Builder(RequestUserInfoError message) {
		super(message);
		if (message == null)
			return;
		RequestId = message.RequestId;
		Error = message.Error;
	}

	public final RequestUserInfoError$Builder RequestId(
			Integer requestId) {
		this.RequestId = requestId;
		return this;
	}

	public final RequestUserInfoError$Builder Error(
			RequestUserInfoError$RequestUserInfoErrorType error) {
		this.Error = error;
		return this;
	}

	@Override
	public final RequestUserInfoError build() {
		// Fails while Error, the required field, is still null, so the message is never created
		// without it.
		checkRequiredFields();
		return new RequestUserInfoError(this);
	}
}
