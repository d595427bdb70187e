package com.veltenex.data;

/**
 * One login session as LoginManager2 sends it: the account (a phone number, or the provider's user
 * id for Facebook), the password or token, an OAuth access token, and the provider ("mobile" unless
 * set; login type, platform and device all name it).
 */
public class LoginInfo {
    private String account;
    private String userId;
    private String password;
    private String token;
    private String accessToken;
    private String provider = "mobile";
    private boolean autoLogin;
    private boolean saveSession = true;
    private boolean thirdParty;
    private boolean phoneCall;

    public String getAccount() {
        return account != null ? account : userId;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserId(long userId) {
        this.userId = String.valueOf(userId);
    }

    /**
     * The password, or for a third-party session, which sets none, its access token (what the
     * OAuth login sends as its content).
     */
    public String getPassword() {
        return password != null ? password : accessToken;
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

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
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

    public boolean isAutoLogin() {
        return autoLogin;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public boolean isSaveSession() {
        return saveSession;
    }

    public void setSaveSession(boolean saveSession) {
        this.saveSession = saveSession;
    }

    public boolean isThirdParty() {
        return thirdParty;
    }

    public void setThirdParty(boolean thirdParty) {
        this.thirdParty = thirdParty;
    }

    public void setPhoneCall(boolean phoneCall) {
        this.phoneCall = phoneCall;
    }

    /**
     * True when the SMS code should come by phone call instead.
     */
    public boolean needPhoneCall() {
        return phoneCall;
    }

    /**
     * A session can be sent once it names an account and a provider.
     */
    public boolean isReady() {
        String acc = getAccount();
        return acc != null && acc.length() > 0 && provider != null;
    }
}
