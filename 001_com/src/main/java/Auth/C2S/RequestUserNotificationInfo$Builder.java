package Auth.C2S;

public final class RequestUserNotificationInfo$Builder extends com.squareup.wire.Message.Builder<RequestUserNotificationInfo> {
	public okio.ByteString RequestId;

	public RequestUserNotificationInfo$Builder() {
	}

	public RequestUserNotificationInfo$Builder(RequestUserNotificationInfo message) {
		super(message);
		if (message != null) {
			this.RequestId = message.RequestId;
		}
	}

	public final RequestUserNotificationInfo$Builder RequestId(okio.ByteString RequestId) {
		this.RequestId = RequestId;
		return this;
	}

	@Override
	public final RequestUserNotificationInfo build() {
		return new RequestUserNotificationInfo(RequestId);
	}
}
