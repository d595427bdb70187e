package Auth.S2C;

public final class RequestTokenResult$Builder extends com.squareup.wire.Message.Builder<RequestTokenResult> {
	public String Token;

	public RequestTokenResult$Builder() {
	}

	public RequestTokenResult$Builder(RequestTokenResult message) {
		super(message);
		if (message != null) {
			this.Token = message.Token;
		}
	}

	public final RequestTokenResult$Builder Token(String Token) {
		this.Token = Token;
		return this;
	}

	@Override
	public final RequestTokenResult build() {
		checkRequiredFields();
		return new RequestTokenResult(Token);
	}
}
