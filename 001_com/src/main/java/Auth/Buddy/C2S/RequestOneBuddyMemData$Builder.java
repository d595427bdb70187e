package Auth.Buddy.C2S;

public final class RequestOneBuddyMemData$Builder extends com.squareup.wire.Message.Builder<RequestOneBuddyMemData> {
	public String Tag;
	public Integer UserId;

	public RequestOneBuddyMemData$Builder() {
	}

	public RequestOneBuddyMemData$Builder(RequestOneBuddyMemData message) {
		super(message);
		if (message != null) {
			this.Tag = message.Tag;
			this.UserId = message.UserId;
		}
	}

	public final RequestOneBuddyMemData$Builder Tag(String Tag) {
		this.Tag = Tag;
		return this;
	}

	public final RequestOneBuddyMemData$Builder UserId(Integer UserId) {
		this.UserId = UserId;
		return this;
	}

	@Override
	public final RequestOneBuddyMemData build() {
		checkRequiredFields();
		return new RequestOneBuddyMemData(this);
	}
}
