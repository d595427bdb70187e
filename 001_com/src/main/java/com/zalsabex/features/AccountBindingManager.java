/*
 * Keeps one stored binding record per login provider as JSON in a preferences store, and sends
 * bind and unbind requests through AuthRequests. bindAccount saves the record locally before the
 * request goes out. unbindAccount acts only on a stored record whose bind status is 1, and marks
 * it 3 before sending. The singleton is built lazily with double-checked locking and registers for
 * logout, which drops the instance so the next getInstance builds a new one.
 */
package com.zalsabex.features;

import com.zalsabex.facebook.FacebookManager;
import com.veltenex.bean.BBMyAccountBindingInfo;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.manager.LogoutListener;
import com.veltenex.manager.LogoutManager;
import com.veltenex.manager.core.BasePreferences;
import com.veltenex.net.AuthRequests;
import com.facebook.AccessToken;

import org.json.JSONException;

public class AccountBindingManager extends BasePreferences implements LogoutListener {
    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile AccountBindingManager instance;

    public static AccountBindingManager getInstance() {
        if (instance == null) {
            synchronized (AccountBindingManager.class) {
                if (instance == null) {
                    instance = new AccountBindingManager();
                }
            }
        }

        return instance;
    }

    private AccountBindingManager() {
        this.check();

        LogoutManager.getInstance().register(this);
    }

    @Override
    protected String _getPrefix() {
        return "b_accounts";
    }

    /**
     * The JSON goes under the provider string as its key, so a second save for the same provider
     * replaces the first. For "facebook" the current Facebook access token is attached only while
     * logged in. On a JSONException nothing is written and the error is only logged.
     */
    public final void saveBinding(BBMyAccountBindingInfo info) {
        try {
            if ("facebook".equals(info.getProvider())) {
                FacebookManager.getInstance();
                if (FacebookManager.isLoggedIn()) {
                    info.setAccessToken(AccessToken.getCurrentAccessToken());
                }
            }

            String json = info.toJSON();
            this._setString(info.getProvider(), json);
        } catch (JSONException e) {
            Logger.exception(e);
        }
    }

    /**
     * Returns null when nothing is stored for the provider, because the default "" is read as
     * absent. It also returns null when the stored JSON fails to parse.
     */
    public final BBMyAccountBindingInfo loadBinding(String provider) {
        String json = this._getString(provider, "");

        try {
            if (!json.isEmpty()) {
                BBMyAccountBindingInfo info = new BBMyAccountBindingInfo();
                info.fromJSON(json);
                return info;
            }
        } catch (JSONException e) {
            Logger.exception(e);
        }

        return null;
    }

    /**
     * provider must not be null, since a switch on a null String throws. Example: "mobile" maps to
     * providerType 1 and RequestId(65541L), while an unknown provider maps to -1 and a default
     * RequestId.
     */
    public static boolean bindAccount(String provider, String accountName, String token, boolean flag) {
        byte providerType = 0;
        BBMyAccountBindingInfo info = new BBMyAccountBindingInfo(accountName, provider, token, 0);
        // The record is saved before the request is sent, so it stays stored even when bindAccount
        // returns false.
        getInstance().saveBinding(info);
        RequestId requestId;
        switch (provider) {
            case "facebook":
                break;
            case "mobile":
                providerType = 1;
                break;
            default:
                providerType = -1;
        }

        switch (providerType) {
            case 0:
                requestId = new RequestId(65537L);
                break;
            case 1:
                requestId = new RequestId(65541L);
                break;
            default:
                requestId = new RequestId();
        }

        return AuthRequests.getInstance().bindAccount(provider, accountName, token, requestId, flag);
    }

    /**
     * Returns false without sending when no binding is stored or its status is not 1. Otherwise
     * the status is set to 3 and saved before the request, which uses the stored account name and
     * token.
     */
    public final boolean unbindAccount(String provider, RequestId requestId) {
        boolean sent = false;
        BBMyAccountBindingInfo info = this.loadBinding(provider);
        if (info != null && info.getBindStatus() == 1) {
            info.setBindStatus(3);
            getInstance().saveBinding(info);
            Logger.debug("unbind account %s", new Object[]{provider});
            sent = AuthRequests.getInstance().unbindAccount(provider, info.getAccountName(), info.getToken(), requestId);
        }

        return sent;
    }

    /**
     * Only asks the server for the bound accounts under a new RequestId; nothing stored locally is
     * cleared here.
     */
    public static void clearAccountData() {
        AuthRequests.getInstance().requestBoundAccounts(new RequestId());
    }

    /** The account name of the provider's stored binding ("" without one). */
    public final String getBoundUserName(String provider) {
        BBMyAccountBindingInfo info = this.loadBinding(provider);
        return info == null ? "" : info.getAccountName();
    }

    /**
     * Stored under provider + "_name", e.g. "mobile_name". This key is apart from the provider's
     * JSON record, so loadBinding and getBoundUserName never read it.
     */
    public final void setAccountName(String name, String provider) {
        this._setString(provider + "_name", name);
    }

    @Override
    public void logout() {
        // Only drops the singleton reference; the next getInstance constructs and registers a
        // fresh manager.
        instance = null;
    }
}
