package AccountBinding;

public final class UnBindResponse$Builder extends com.squareup.wire.Message.Builder<UnBindResponse> {
	public okio.ByteString request_id;

	public UnBindResponse$Builder() {
	}

	public UnBindResponse$Builder(UnBindResponse message) {
		super(message);
		if (message != null) {
			this.request_id = message.request_id;
		}
	}

	public final UnBindResponse$Builder request_id(okio.ByteString request_id) {
		this.request_id = request_id;
		return this;
	}

	@Override
	public final UnBindResponse build() {
		checkRequiredFields();
		return new UnBindResponse(request_id);
	}
}
