package Auth.S2C;

public final class LoginTokenInfo$Builder extends com.squareup.wire.Message.Builder<LoginTokenInfo> {
	public String Token;

	public LoginTokenInfo$Builder() {
	}

	public LoginTokenInfo$Builder(LoginTokenInfo message) {
		super(message);
		if (message != null) {
			this.Token = message.Token;
		}
	}

	public final LoginTokenInfo$Builder Token(String Token) {
		this.Token = Token;
		return this;
	}

	@Override
	public final LoginTokenInfo build() {
		checkRequiredFields();
		return new LoginTokenInfo(Token);
	}
}
