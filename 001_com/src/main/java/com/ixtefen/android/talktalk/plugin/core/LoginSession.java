/*
 * Holds login state in the "user_session" preference store through SessionPrefs, and keeps the
 * profile as profile.json in the files directory. Login type, guest flag and channel token are
 * read once in the constructor. Session key and token are stored with the user id they belong to,
 * and loadCredentials discards them when a different user asks. clear removes the account keys and
 * the profile file.
 */
package com.ixtefen.android.talktalk.plugin.core;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Pair;

import com.veltenex.log.Logger;
import com.ixtefen.android.c.FileCache;
import com.ixtefen.android.talktalk.plugin.data.MyProfile;
import com.google.gson.Gson;

public final class LoginSession {
    private static final String KEY_SESSION = "zalsabex_session";
    private static final String KEY_TOKEN = "zalsabex_token";
    private static final String KEY_UID = "zalsabex_uid";
    private static final String KEY_LOGIN_TYPE = "login_type";
    private boolean isGuest = true;
    private String channelToken;
    private SessionPrefs prefs;
    private Gson gson;
    private FileCache fileCache;
    private int loginType;

    public LoginSession(Gson gson, FileCache fileCache) {
        this.gson = gson;
        this.fileCache = fileCache;
        this.prefs = new SessionPrefs(this);
        this.loginType = prefs.getInt(KEY_LOGIN_TYPE, 0);
        this.isGuest = prefs.getBoolean("is_guest", true);
        this.channelToken = prefs.getString("token", "");
    }

    /**
     * Never returns null: a missing or empty file gives a new MyProfile.
     */
    public final MyProfile loadProfile() {
        byte bytes[] = fileCache.readFromFilesDir("profile.json");
        MyProfile myprofile;
        if (bytes == null || bytes.length == 0) {
            myprofile = null;
        } else {
            myprofile = gson.fromJson(new String(bytes), MyProfile.class);
        }
        if (myprofile == null) {
            myprofile = new MyProfile();
        }
        return myprofile;
    }

    /**
     * Credentials are tied to the saved uid. Asking for user 7 when 5 is stored deletes the
     * session and token and returns null. For a matching uid, it returns (session, token) if
     * either one is non-empty.
     */
    @Nullable
    public final Pair<String, String> loadCredentials(int userId) {
        Object pair = null;
        if (prefs.getInt(KEY_UID, 0) != userId) {
            prefs.remove(KEY_SESSION);
            prefs.remove(KEY_TOKEN);
        } else {
            String s = prefs.getString(KEY_SESSION, "");
            String s1 = prefs.getString(KEY_TOKEN, "");
            if (!TextUtils.isEmpty(s) || !TextUtils.isEmpty(s1)) {
                pair = new Pair(s, s1);
            }
        }
        return ((Pair) (pair));
    }

    @Nullable
    public final String getSession() {
        return prefs.getString(KEY_SESSION, "");
    }

    /**
     * All three values are written together so loadCredentials can match the uid later.
     */
    public final void saveSession(int userId, String sessionKey, String token) {
        prefs.putInt(KEY_UID, userId);
        prefs.putString(KEY_SESSION, sessionKey);
        prefs.putString(KEY_TOKEN, token);
    }

    /**
     * The write is asynchronous, so loadProfile right after may still read the old file.
     */
    final void saveProfile(MyProfile profile) {
        fileCache.writeToFilesDirAsync("profile.json", gson.toJson(profile).getBytes(), true);
    }

    public final String getToken() {
        return channelToken;
    }

    public final void setToken(String token) {
        channelToken = token;
        prefs.putString("token", channelToken);
        Logger.info("setChannelAccessToken");
    }

    public final void saveFileToken(String fileToken, long tokenExp) {
        prefs.putString("file_token", fileToken);
        prefs.putLong("file_token_exp", tokenExp);
    }

    /**
     * The session, token and uid keys are not removed here, so saved credentials outlive clear.
     * getToken returns null afterwards, not "".
     */
    public final void clear() {
        prefs.remove("username");
        prefs.remove("password");
        prefs.remove("is_guest");
        prefs.remove("token");
        prefs.remove(KEY_LOGIN_TYPE);
        prefs.remove("file_token");
        prefs.remove("file_token_exp");
        prefs.remove("payment_token");
        prefs.remove("payment_uid");
        prefs.remove("payment_platform");
        isGuest = true;
        fileCache.deleteFromFilesDir("profile.json");
        loginType = 0;
        channelToken = null;
    }
}
