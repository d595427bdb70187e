package Auth.Buddy.S2C;

public final class RequestAddBuddyError$Builder extends com.squareup.wire.Message.Builder<RequestAddBuddyError> {
	public Integer UserId;
	public RequestAddBuddyError$RequestAddBuddyErrorType Error;

	public RequestAddBuddyError$Builder() {
	}

	public RequestAddBuddyError$Builder(RequestAddBuddyError message) {
		super(message);
		if (message != null) {
			this.UserId = message.UserId;
			this.Error = message.Error;
		}
	}

	public final RequestAddBuddyError$Builder UserId(Integer UserId) {
		this.UserId = UserId;
		return this;
	}

	public final RequestAddBuddyError$Builder Error(RequestAddBuddyError$RequestAddBuddyErrorType Error) {
		this.Error = Error;
		return this;
	}

	@Override
	public final RequestAddBuddyError build() {
		checkRequiredFields();
		return new RequestAddBuddyError(this);
	}
}
