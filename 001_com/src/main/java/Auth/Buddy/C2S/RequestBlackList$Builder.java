package Auth.Buddy.C2S;

public final class RequestBlackList$Builder extends com.squareup.wire.Message.Builder<RequestBlackList> {
	public okio.ByteString RequestId;

	public RequestBlackList$Builder() {
	}

	public RequestBlackList$Builder(RequestBlackList message) {
		super(message);
		if (message != null) {
			this.RequestId = message.RequestId;
		}
	}

	public final RequestBlackList$Builder RequestId(okio.ByteString RequestId) {
		this.RequestId = RequestId;
		return this;
	}

	@Override
	public final RequestBlackList build() {
		return new RequestBlackList(RequestId);
	}
}
