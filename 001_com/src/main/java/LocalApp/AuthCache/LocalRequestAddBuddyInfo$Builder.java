package LocalApp.AuthCache;

public final class LocalRequestAddBuddyInfo$Builder extends com.squareup.wire.Message.Builder<LocalRequestAddBuddyInfo> {
	public Integer distance;

	public LocalRequestAddBuddyInfo$Builder() {
	}

	public LocalRequestAddBuddyInfo$Builder(LocalRequestAddBuddyInfo message) {
		super(message);
		if (message != null) {
			this.distance = message.distance;
		}
	}

	public final LocalRequestAddBuddyInfo$Builder distance(Integer distance) {
		this.distance = distance;
		return this;
	}

	@Override
	public final LocalRequestAddBuddyInfo build() {
		return new LocalRequestAddBuddyInfo(distance);
	}
}
