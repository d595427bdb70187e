package com.veltenex.data;

/**
 * The credentials of one login session, handed to LoginManager2.setSession. The account is the
 * phone account or, for a third-party login, the provider's user id; the provider ("mobile" or
 * "facebook") picks the login request LoginManager2 sends.
 */
public class LoginInfo {

	private String account;
	private String provider;
	private String password;
	private String token;
	private String accessToken;
	private boolean autoLogin;
	private boolean thirdParty;
	private boolean saveSession = true;
	private boolean needPhoneCall;

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	/** A third-party login's user id is its account. */
	public void setUserId(String userId) {
		this.account = userId;
	}

	public String getProvider() {
		return provider;
	}

	public void setLoginType(String provider) {
		this.provider = provider;
	}

	public void setPlatform(String provider) {
		this.provider = provider;
	}

	public void setDevice(String provider) {
		this.provider = provider;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setLoginToken(String token) {
		this.token = token;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setAutoLogin(boolean autoLogin) {
		this.autoLogin = autoLogin;
	}

	public void setThirdParty(boolean thirdParty) {
		this.thirdParty = thirdParty;
	}

	public void setSaveSession(boolean saveSession) {
		this.saveSession = saveSession;
	}

	/** Whether the SMS code should come by phone call instead. */
	public boolean needPhoneCall() {
		return needPhoneCall;
	}

	/** A session can log in once it names an account and a provider. */
	public boolean isReady() {
		return account != null && provider != null;
	}
}
