package Auth.Buddy.C2S;

public final class RequestBuddyOnlineList$Builder extends com.squareup.wire.Message.Builder<RequestBuddyOnlineList> {
	public Integer RequestId;

	public RequestBuddyOnlineList$Builder() {
	}

	public RequestBuddyOnlineList$Builder(RequestBuddyOnlineList message) {
		super(message);
		if (message != null) {
			this.RequestId = message.RequestId;
		}
	}

	public final RequestBuddyOnlineList$Builder RequestId(Integer RequestId) {
		this.RequestId = RequestId;
		return this;
	}

	@Override
	public final RequestBuddyOnlineList build() {
		return new RequestBuddyOnlineList(RequestId);
	}
}
