package Auth.S2C;

import TOKEN.S.UserInfo;

public final class LoginUserInfo$Builder extends com.squareup.wire.Message.Builder<LoginUserInfo> {
	public Integer Flag;
	public UserInfo MyInfo;
	public LoginUserInfo$LastLoginInfo LastLogin;
	public Integer ServerTime;
	public String Country;

	public LoginUserInfo$Builder() {
	}

	public LoginUserInfo$Builder(LoginUserInfo message) {
		super(message);
		if (message != null) {
			this.Flag = message.Flag;
			this.MyInfo = message.MyInfo;
			this.LastLogin = message.LastLogin;
			this.ServerTime = message.ServerTime;
			this.Country = message.Country;
		}
	}

	public final LoginUserInfo$Builder Flag(Integer Flag) {
		this.Flag = Flag;
		return this;
	}

	public final LoginUserInfo$Builder MyInfo(UserInfo MyInfo) {
		this.MyInfo = MyInfo;
		return this;
	}

	public final LoginUserInfo$Builder LastLogin(LoginUserInfo$LastLoginInfo LastLogin) {
		this.LastLogin = LastLogin;
		return this;
	}

	public final LoginUserInfo$Builder ServerTime(Integer ServerTime) {
		this.ServerTime = ServerTime;
		return this;
	}

	public final LoginUserInfo$Builder Country(String Country) {
		this.Country = Country;
		return this;
	}

	@Override
	public final LoginUserInfo build() {
		checkRequiredFields();
		return new LoginUserInfo(this);
	}
}
