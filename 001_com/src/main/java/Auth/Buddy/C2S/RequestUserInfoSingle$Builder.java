package Auth.Buddy.C2S;

public final class RequestUserInfoSingle$Builder extends com.squareup.wire.Message.Builder<RequestUserInfoSingle> {
	public Integer UserId;
	public Integer Version;

	public RequestUserInfoSingle$Builder() {
	}

	public RequestUserInfoSingle$Builder(RequestUserInfoSingle message) {
		super(message);
		if (message != null) {
			this.UserId = message.UserId;
			this.Version = message.Version;
		}
	}

	public final RequestUserInfoSingle$Builder UserId(Integer UserId) {
		this.UserId = UserId;
		return this;
	}

	public final RequestUserInfoSingle$Builder Version(Integer Version) {
		this.Version = Version;
		return this;
	}

	@Override
	public final RequestUserInfoSingle build() {
		checkRequiredFields();
		return new RequestUserInfoSingle(this);
	}
}
