package Auth.Buddy.C2S;

public final class RequestBuddyInfo$Request$Builder extends com.squareup.wire.Message.Builder<RequestBuddyInfo$Request> {
	public Integer Type;
	public Integer UserId;

	public RequestBuddyInfo$Request$Builder() {
	}

	public RequestBuddyInfo$Request$Builder(RequestBuddyInfo$Request message) {
		super(message);
		if (message != null) {
			this.Type = message.Type;
			this.UserId = message.UserId;
		}
	}

	public final RequestBuddyInfo$Request$Builder Type(Integer Type) {
		this.Type = Type;
		return this;
	}

	public final RequestBuddyInfo$Request$Builder UserId(Integer UserId) {
		this.UserId = UserId;
		return this;
	}

	@Override
	public final RequestBuddyInfo$Request build() {
		checkRequiredFields();
		return new RequestBuddyInfo$Request(this);
	}
}
