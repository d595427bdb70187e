package AccountBinding;

public final class RequestBoundAccounts$Builder extends com.squareup.wire.Message.Builder<RequestBoundAccounts> {
	public okio.ByteString request_id;

	public RequestBoundAccounts$Builder() {
	}

	public RequestBoundAccounts$Builder(RequestBoundAccounts message) {
		super(message);
		if (message != null) {
			this.request_id = message.request_id;
		}
	}

	public final RequestBoundAccounts$Builder request_id(okio.ByteString request_id) {
		this.request_id = request_id;
		return this;
	}

	@Override
	public final RequestBoundAccounts build() {
		checkRequiredFields();
		return new RequestBoundAccounts(request_id);
	}
}
