package Auth.S2C;

public final class LoginUserInfo$LastLoginInfo$Builder extends com.squareup.wire.Message.Builder<LoginUserInfo$LastLoginInfo> {
	public String Country;
	public Integer IP;
	public Integer Time;

	public LoginUserInfo$LastLoginInfo$Builder() {
	}

	public LoginUserInfo$LastLoginInfo$Builder(LoginUserInfo$LastLoginInfo message) {
		super(message);
		if (message != null) {
			this.Country = message.Country;
			this.IP = message.IP;
			this.Time = message.Time;
		}
	}

	public final LoginUserInfo$LastLoginInfo$Builder Country(String Country) {
		this.Country = Country;
		return this;
	}

	public final LoginUserInfo$LastLoginInfo$Builder IP(Integer IP) {
		this.IP = IP;
		return this;
	}

	public final LoginUserInfo$LastLoginInfo$Builder Time(Integer Time) {
		this.Time = Time;
		return this;
	}

	@Override
	public final LoginUserInfo$LastLoginInfo build() {
		return new LoginUserInfo$LastLoginInfo(this);
	}
}
