package Service.C2S;

public final class RequestUserInfo$Builder extends com.squareup.wire.Message.Builder<RequestUserInfo> {
	public Integer UserId;
	public Integer RequestId;

	public RequestUserInfo$Builder() {
	}

	public RequestUserInfo$Builder(RequestUserInfo message) {
		super(message);
		if (message != null) {
			this.UserId = message.UserId;
			this.RequestId = message.RequestId;
		}
	}

	public final RequestUserInfo$Builder UserId(Integer UserId) {
		this.UserId = UserId;
		return this;
	}

	public final RequestUserInfo$Builder RequestId(Integer RequestId) {
		this.RequestId = RequestId;
		return this;
	}

	@Override
	public final RequestUserInfo build() {
		return new RequestUserInfo(this);
	}
}
