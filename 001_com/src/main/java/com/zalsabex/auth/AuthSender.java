/*
 * Builds login sessions for the different ways of signing in, hands each to the login manager and
 * asks the TCP client to connect. The static field currentAccount is shared state: most methods
 * set it from their argument, while savePasswordAccount, setSmsCode, clearVerificationState and
 * saveCurrentAccount read it, so the account must be set before those are called. The single
 * instance is created lazily; it resets currentAccount to an empty string and registers an
 * AccountListener on the chat event bus, and that listener can later replace the account from the
 * mobile binding.
 */
package com.zalsabex.auth;

import Auth.S2C.LoginUserInfo;

import com.veltenex.bean.BBMyInfo;
import com.veltenex.data.LoginInfo;
import com.veltenex.data.RegistrationInfo;
import com.veltenex.manager.LocalPrefs;
import com.veltenex.manager.chat.ChatManagerHolder;
import com.veltenex.net.AuthRequests;
import com.veltenex.net.LoginManager2;
import com.veltenex.net.TcpClient;
import com.veltenex.notify.Listener;
import com.facebook.AccessToken;

public class AuthSender {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile AuthSender instance;

    /**
     * Static and package-visible so that AccountListener can read and replace it; it is null until
     * the instance is created or a method sets it.
     */
    static String currentAccount;

    Listener listener = new AccountListener(this);

    public static AuthSender getInstance() {
        if (instance == null) {
            synchronized (AuthSender.class) {
                if (instance == null) {
                    instance = new AuthSender();
                }
            }
        }
        return instance;
    }

    private AuthSender() {
        super();
        currentAccount = "";
        // The listener is registered only here, so it is active only after getInstance has been
        // called once; the static save methods do not create the instance.
        ChatManagerHolder.getInstance().getEventBus().register(listener);
    }

    public static void saveMobileAccount(String account) {
        final LoginInfo session = new LoginInfo();
        session.setAccount(account);
        session.setLoginType("mobile");
        session.setPassword(null);
        session.setToken(null);
        session.setAutoLogin(false);
        // substring(0) yields the same characters; a null account throws NullPointerException
        // here, before the session is handed on.
        currentAccount = account.substring(0);

        LoginManager2.getInstance().setSession(session);
        TcpClient.getInstance().ensureConnected();
    }

    public static void saveMobileAccountWithFlag(String account) {
        final LoginInfo session = new LoginInfo();
        session.setAccount(account);
        session.setLoginType("mobile");
        session.setPassword(null);
        session.setToken(null);
        // The only difference from saveMobileAccount is that this session is marked for
        // auto-login.
        session.setAutoLogin(true);
        currentAccount = account.substring(0);

        LoginManager2.getInstance().setSession(session);
        TcpClient.getInstance().ensureConnected();
    }

    public static String getCurrentAccount() {
        return currentAccount;
    }

    public static void setCurrentAccount(String account) {
        currentAccount = account;
    }

    public static void saveAccountFromInfo(BBMyInfo userInfo) {
        final LoginInfo session = new LoginInfo();
        session.setAccount(userInfo.getAccount());
        session.setLoginType("mobile");
        session.setPassword("000000");
        session.setToken(null);
        session.setAutoLogin(false);
        currentAccount = userInfo.getAccount().substring(0);

        LoginManager2.getInstance().setSession(session);
        TcpClient.getInstance().ensureConnected();
    }

    public static void saveAccountByProvider(BBMyInfo userInfo) {
        final LoginInfo session = new LoginInfo();

        // Facebook users log in with the SDK's current token, used as both password and access
        // token; AccessToken.getCurrentAccessToken() returns null when no Facebook user is logged
        // in, which would throw here. This branch leaves currentAccount unchanged.
        if ("facebook".equals(userInfo.getProvider())) {
            session.setAccount(AccessToken.getCurrentAccessToken().getUserId());
            session.setLoginType("facebook");

            String passWord = AccessToken.getCurrentAccessToken().getToken();
            session.setAccessToken(AccessToken.getCurrentAccessToken().getToken());

            session.setPassword(passWord);
            session.setToken(null);
            session.setAutoLogin(false);
            session.setSaveSession(false);
        } else {
            session.setAccount(userInfo.getAccount());
            session.setLoginType("mobile");
            session.setPassword("000000");
            session.setToken(null);
            session.setAutoLogin(false);
            currentAccount = userInfo.getAccount().substring(0);
        }

        LoginManager2.getInstance().setSession(session);
        TcpClient.getInstance().ensureConnected();
    }

    public static void saveMobileAccountWithToken(String account, String token) {
        final LoginInfo session = new LoginInfo();
        session.setAccount(account);
        currentAccount = account;
        session.setLoginType("mobile");
        session.setPassword(null);
        // The token slot carries whatever value is passed in, and setSmsCode uses it for the SMS
        // code the user typed.
        session.setToken(token);
        session.setAutoLogin(false);
        LoginManager2.getInstance().setSession(session);
        TcpClient.getInstance().ensureConnected();
    }

    /**
     * Only sets a mobile session named after the user's Name; unlike the other save methods, it
     * neither updates currentAccount nor asks the TCP client to connect.
     */
    public static void saveLoginUserInfo(LoginUserInfo user) {
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setAccount(user.MyInfo.Name);
        loginInfo.setPassword("000000");
        loginInfo.setLoginType("mobile");
        LoginManager2.getInstance().setSession(loginInfo);
    }

    public final void saveCurrentAccount() {
        saveMobileAccount(currentAccount);
    }

    public static void savePasswordAccount(String password) {
        final LoginInfo session = new LoginInfo();
        // Uses currentAccount as it stands, so callers must set it first, as loginWithPassword
        // does.
        session.setAccount(currentAccount);
        session.setLoginType("mobile");
        session.setPassword(password);
        session.setToken(null);
        session.setAutoLogin(false);

        LoginManager2.getInstance().setSession(session);
        TcpClient.getInstance().ensureConnected();
    }

    /**
     * Password login for the given account, which becomes the current one.
     */
    public static void loginWithPassword(String account, String password) {
        // Must come before savePasswordAccount, which reads this field instead of taking the
        // account as an argument.
        currentAccount = account;
        savePasswordAccount(password);
    }

    /**
     * Sends the SMS code the user typed for the current account; the server reads it from the
     * login's token.
     */
    public static void setSmsCode(String code) {
        saveMobileAccountWithToken(currentAccount, code);
    }

    /**
     * Forgets this device's id and SMS count for the current account, so the next login must be
     * verified again.
     */
    public static void clearVerificationState() {
        LocalPrefs.removeDeviceId(currentAccount);
        LocalPrefs.clearSmsCount(currentAccount);
    }

    /**
     * Like saveMobileAccount, but asks for the verification code by phone call instead of SMS.
     */
    public static void requestCallVerification(String account) {
        final LoginInfo session = new LoginInfo();
        session.setAccount(account);
        session.setLoginType("mobile");
        session.setPassword(null);
        session.setToken(null);
        session.setAutoLogin(false);
        session.setPhoneCall(true);
        currentAccount = account.substring(0);

        LoginManager2.getInstance().setSession(session);
        TcpClient.getInstance().ensureConnected();
    }

    public static void applyUserData(RegistrationInfo userInfo) {
        // Hands the registration details to AuthRequests; no session is built and no connection is
        // requested.
        AuthRequests.getInstance().fillFinishRegistration(userInfo);
    }

    public static String getAccountName() {
        return currentAccount;
    }
}
