/*
 * Wraps the Facebook SDK for login, sharing, profile, friend and album queries, and binds the
 * Facebook identity to the app's own account. A lazily created singleton holds one CallbackManager
 * shared by every login, plus a token from setAccessToken, a cached Facebook user id and a sync
 * flag; logout clears all three. Login results arrive only if the hosting activity forwards
 * onActivityResult here. When share or fetchProfile finds no valid token, it starts a login whose
 * callback repeats the original action.
 */
package com.zalsabex.facebook;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalsabex.features.AccountBindingManager;
import com.zalsabex.login.FakeLoginManager;
import com.zalsabex.request.AccountBindRequest;
import com.veltenex.app.AppContext;
import com.veltenex.bean.BBMyAccountBindingInfo;
import com.veltenex.data.LoginInfo;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.manager.LogoutListener;
import com.veltenex.manager.LogoutManager;
import com.veltenex.manager.registry.ManagerRegistry;
import com.veltenex.net.LoginManager2;
import com.veltenex.net.TcpClient;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.result.BindAction;
import com.veltenex.notify.bus.result.AccountBindResult;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.facebook.share.model.ShareContent;
import com.facebook.share.widget.ShareDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FacebookManager implements LogoutListener {
    private CallbackManager callbackManager;
    /**
     * Gates resync; false after construction and after logout until enableSync sets it.
     */
    private boolean syncEnabled;
    /**
     * Value from setAccessToken, kept apart from the SDK token; bindAccount copies it into
     * LoginInfo and saveBindingInfo sends it as the bind token.
     */
    private String accessToken;
    /**
     * Facebook user id cached by saveBindingInfo and read by resync; null until saveBindingInfo
     * succeeds and again after logout.
     */
    private String userId;
    /**
     * volatile is what lets the double-checked locking in getInstance publish a fully built object
     * to other threads.
     */
    private static volatile FacebookManager instance;

    private FacebookManager() {
        syncEnabled = false;
        callbackManager = CallbackManager.Factory.create();
        // Registering here means app logout reaches this singleton's logout without any caller
        // wiring it.
        LogoutManager.getInstance().addListener(this);
    }

    public final void enableSync(boolean flag) {
        syncEnabled = flag;
    }

    public static FacebookManager getInstance() {
        // The unlocked first check keeps the usual path lock-free; the second check inside the
        // lock stops two racing threads from both constructing.
        if (instance == null) {
            synchronized (FacebookManager.class) {
                if (instance == null) {
                    instance = new FacebookManager();
                }
            }
        }
        return instance;
    }

    public final void setAccessToken(String token) {
        accessToken = token;
    }

    public final String getAccessToken() {
        return accessToken;
    }

    /**
     * Returns true only when sync is enabled and the SDK holds a token; unlike isLoggedIn, an
     * expired token still counts. It rebinds with the cached userId, which may be null if
     * saveBindingInfo has not run since construction or logout.
     */
    public final boolean resync() {
        boolean flag = true;
        if (syncEnabled && AccessToken.getCurrentAccessToken() != null) {
            bindAccount(userId, AccessToken.getCurrentAccessToken().getToken(), true);
        } else {
            flag = false;
        }
        return flag;
    }

    /**
     * Builds a third-party session with no password and platform "facebook", stores it in
     * LoginManager2, then schedules a pending login; the session is in place before the TCP
     * connection is requested.
     */
    public final void bindAccount(String userId, String token, boolean autoLogin) {
        LoginInfo info = new LoginInfo();
        info.setUserId(userId);
        info.setToken(token);
        info.setPassword(null);
        info.setAccessToken(accessToken);
        info.setThirdParty(true);
        info.setPlatform("facebook");
        LoginManager2.getInstance().enableReconnect(true);
        LoginManager2.getInstance().setSession(info);
        FakeLoginManager.getInstance().schedulePendingLogin();
        TcpClient.getInstance().ensureConnected();
    }

    public final void saveBindingInfo() {
        // Does nothing without an unexpired token; otherwise caches the SDK user id for resync and
        // binds it using the accessToken field rather than the SDK token.
        if (isLoggedIn()) {
            userId = AccessToken.getCurrentAccessToken().getUserId();
            AccountBindRequest r = new AccountBindRequest();
            r.platform = "facebook";
            r.token = accessToken;
            r.userId = AccessToken.getCurrentAccessToken().getUserId();
            AccountBindingManager.bindAccount(r.platform, r.userId, r.token, false);
        }

    }

    /**
     * A locally valid stored binding is reported at once by posting a success AccountBindResult
     * (code 0) on the network bus, with no new request; otherwise any SDK token, expired or not,
     * starts a bind; with neither it returns false.
     */
    public static boolean bindCurrentAccount() {
        boolean flag;
        BBMyAccountBindingInfo bbmyaccountbindinginfo = AccountBindingManager.getInstance().loadBinding("facebook");
        if (bbmyaccountbindinginfo != null && bbmyaccountbindinginfo.isLocalValid()) {
            EventBus2.post("account_bind_result", new AccountBindResult(new RequestId(0x10001L), 0, BindAction.BIND, "facebook"), BusType.NETWORK_BUS);
            flag = true;
        } else if (AccessToken.getCurrentAccessToken() != null) {
            AccountBindingManager.getInstance();
            AccountBindingManager.bindAccount("facebook", AccessToken.getCurrentAccessToken().getUserId(), AccessToken.getCurrentAccessToken().getToken(), false);
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    public static void fetchFriends() {
        // Asynchronous; FriendsCallback receives the response and passes the list on to
        // FriendsSyncTask. Without a valid token nothing is sent.
        if (isLoggedIn()) {
            (new GraphRequest(AccessToken.getCurrentAccessToken(), (new StringBuilder()).append(AccessToken.getCurrentAccessToken().getUserId()).append("/friends").toString(), null, HttpMethod.GET, new FriendsCallback(), "v3.0")).executeAsync();
        }
    }

    public static boolean isFacebookAppInstalled() {
        boolean flag = false;
        try {
            // getApplicationInfo throws NameNotFoundException when the package is absent, so
            // reaching the next line means the package is installed.
            AppContext.getApplication().getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            flag = true;
        }catch (PackageManager.NameNotFoundException e) {
        }
        return flag;
    }

    /**
     * With no stored binding nothing happens; otherwise status 1 is set and saved.
     */
    public static void markBound() {
        BBMyAccountBindingInfo bbmyaccountbindinginfo = AccountBindingManager.getInstance().loadBinding("facebook");
        if (bbmyaccountbindinginfo != null) {
            bbmyaccountbindinginfo.setBindStatus(1);
            AccountBindingManager.getInstance().saveBinding(bbmyaccountbindinginfo);
        }
    }

    @Override
    public void logout() {
        accessToken = null;
        userId = null;
        syncEnabled = false;
        // The SDK LoginManager is touched only once the SDK is initialized, so logout can run
        // before Facebook was set up.
        if (FacebookSdk.isInitialized()) {
            LoginManager.getInstance().logOut();
        }
    }

    public final void logIn(Activity activity, FacebookCallback callback) {
        LoginManager.getInstance().logOut();
        // The callback sits on the shared callbackManager and fires only when onActivityResult
        // forwards the login activity's result.
        LoginManager.getInstance().registerCallback(callbackManager, callback);
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add("public_profile");
        permissions.add("user_photos");
        permissions.add("user_location");
        LoginManager.getInstance().logInWithReadPermissions(activity, permissions);
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);

    }

    public final void share(ShareContent content, Activity activity) {
        // A cancelled or failed login drops the share, since ShareCallback opens the dialog only
        // on success.
        if (isLoggedIn()) {
            ShareDialog.show(activity, content);
        } else {
            getInstance().logIn(activity, new ShareCallback(this, activity, content));
        }
    }

    public static boolean isLoggedIn() {
        return AccessToken.getCurrentAccessToken() != null && !AccessToken.getCurrentAccessToken().isExpired();
    }

    public final void fetchProfile(Activity activity, GraphRequest.Callback callback) {
        // Without a valid token, LoginCallback calls this method again after login and then takes
        // this branch; a failed login never reaches the callback.
        if (isLoggedIn()) {
            Bundle params = new Bundle();
            params.putString("fields", "id,name,gender,birthday,location,education,work,picture.type(large).width(720)");
            (new GraphRequest(AccessToken.getCurrentAccessToken(), (new StringBuilder("/")).append(AccessToken.getCurrentAccessToken().getUserId()).toString(), params, HttpMethod.GET, callback)).executeAsync();
        } else {
            logIn(activity, new LoginCallback(this, activity, callback));
        }
    }

    /**
     * Blocks on up to two executeAndWait round-trips, so it must run off the main thread. Returns
     * null without a valid token, an empty array when no album has type "profile", else at most 12
     * photos with id and source; an error response throws.
     */
    public static org.json.JSONArray fetchAlbumPhotos() throws Exception {
        if (isLoggedIn()) {
            Bundle albumBundle = new Bundle();
            albumBundle.putBoolean("redirect", false);
            albumBundle.putString("fields", "id,type,name");
            GraphRequest req = new GraphRequest(AccessToken.getCurrentAccessToken(), ((new StringBuilder()).append(AccessToken.getCurrentAccessToken().getUserId()).append("/albums").toString()), albumBundle, HttpMethod.GET);
            GraphResponse albumResponse = req.executeAndWait();
            if (!isSuccess(albumResponse)) {
                throw new Exception(albumResponse.getError().getErrorMessage());
            }
            JSONArray albums = albumResponse.getJSONObject().getJSONArray("data");
            String albumId = "";
            int i = 0;
            // Stops at the first album of type "profile"; because albumId is overwritten each
            // pass, the exhaustion branch resets it, or the last non-profile album's id would be
            // used.
            do {
                if (i >= albums.length()) {
                    // no profile album
                    albumId = "";
                    break;
                }
                JSONObject ja = albums.getJSONObject(i);
                String albumName = ja.getString("name");
                albumId = ja.getString("id");
                String albumType = ja.getString("type");
                Logger.debug("Album %s %s", new Object[]{
                    albumId, albumName
                });
                if ("profile".equals(albumType)) {
                    Logger.debug("Profile album found %s", new Object[] {
                        albumId
                    });
                    break;
                }
                i++;
            } while (true);
            if (TextUtils.isEmpty(albumId)) {
                return new JSONArray();
            }
            Logger.debug("found profile album begin to get photo list in the album");
            Bundle photoBundle = new Bundle();
            photoBundle.putString("fields", "id,source");
            photoBundle.putString("limit", "12");
            GraphRequest photoReq = new GraphRequest(AccessToken.getCurrentAccessToken(), (new StringBuilder(String.valueOf(albumId))).append("/photos").toString(), photoBundle, HttpMethod.GET);
            GraphResponse photoResponse = photoReq.executeAndWait();
            if (!isSuccess(photoResponse)) {
                throw new Exception("can not get photo list");
            }
            return photoResponse.getJSONObject().getJSONArray("data");
        } else {
            return null;
        }
    }

    /**
     * Success means a non-null response with no error.
     */
    private static boolean isSuccess(GraphResponse res) {
        boolean flag;
        if (res == null) {
            flag = false;
        } else {
            if (res.getError() == null) {
                flag = true;
            } else {
                flag = false;
            }
        }
        return flag;
    }
}
