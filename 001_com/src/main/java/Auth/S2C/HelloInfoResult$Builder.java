package Auth.S2C;

public final class HelloInfoResult$Builder extends com.squareup.wire.Message.Builder<HelloInfoResult> {
	public String Token;

	public HelloInfoResult$Builder() {
	}

	public HelloInfoResult$Builder(HelloInfoResult message) {
		super(message);
		if (message != null) {
			this.Token = message.Token;
		}
	}

	public final HelloInfoResult$Builder Token(String Token) {
		this.Token = Token;
		return this;
	}

	@Override
	public final HelloInfoResult build() {
		checkRequiredFields();
		return new HelloInfoResult(Token);
	}
}
