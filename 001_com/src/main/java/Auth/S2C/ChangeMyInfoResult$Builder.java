package Auth.S2C;

public final class ChangeMyInfoResult$Builder extends com.squareup.wire.Message.Builder<ChangeMyInfoResult> {
	public Integer UserId;
	public RequestTokenResult Token;

	public ChangeMyInfoResult$Builder() {
	}

	public ChangeMyInfoResult$Builder(ChangeMyInfoResult message) {
		super(message);
		if (message != null) {
			this.UserId = message.UserId;
			this.Token = message.Token;
		}
	}

	public final ChangeMyInfoResult$Builder UserId(Integer UserId) {
		this.UserId = UserId;
		return this;
	}

	public final ChangeMyInfoResult$Builder Token(RequestTokenResult Token) {
		this.Token = Token;
		return this;
	}

	@Override
	public final ChangeMyInfoResult build() {
		checkRequiredFields();
		return new ChangeMyInfoResult(this);
	}
}
