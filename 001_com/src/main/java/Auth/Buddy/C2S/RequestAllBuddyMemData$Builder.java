package Auth.Buddy.C2S;

public final class RequestAllBuddyMemData$Builder extends com.squareup.wire.Message.Builder<RequestAllBuddyMemData> {
	public String Tag;
	public Integer Version;

	public RequestAllBuddyMemData$Builder() {
	}

	public RequestAllBuddyMemData$Builder(RequestAllBuddyMemData message) {
		super(message);
		if (message != null) {
			this.Tag = message.Tag;
			this.Version = message.Version;
		}
	}

	public final RequestAllBuddyMemData$Builder Tag(String Tag) {
		this.Tag = Tag;
		return this;
	}

	public final RequestAllBuddyMemData$Builder Version(Integer Version) {
		this.Version = Version;
		return this;
	}

	@Override
	public final RequestAllBuddyMemData build() {
		return new RequestAllBuddyMemData(this);
	}
}
