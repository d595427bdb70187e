/*
 * Holds one linked third-party account: the provider, account name, token and bind status, plus an
 * optional Facebook AccessToken. toJSON and fromJSON turn the whole record into a JSON string and
 * back. The access token goes into a nested object written by toJSONObject and read back by
 * createFromJSONObject, which share the key constants and a format version. isLocalValid combines
 * the token's expiry with the bind status to decide whether the binding can be used without asking
 * the server.
 */
package com.veltenex.bean;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookException;
import com.facebook.internal.Utility;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BBMyAccountBindingInfo {

    /**
     * The four status codes are the values bindStatus takes. They are written to and read from the
     * "status" JSON key as plain ints.
     */
    public static final int STATUS_PENDING_BIND = 0;

    public static final int STATUS_BINDED = 1;

    public static final int STATUS_PENDING_UNBIND = 2;

    public static final int STATUS_PENDING_PENDING_UNBIND = 3;

    private String provider;
    private String accountName;
    private String token;
    /**
     * Starts at STATUS_PENDING_BIND (0), so a record from the no-arg constructor counts as not yet
     * bound.
     */
    private int bindStatus = 0;
    private AccessToken accessToken = null;

    public BBMyAccountBindingInfo() {

    }

    public BBMyAccountBindingInfo(String account, String provider, String token, int status) {
        this.accountName = account;
        this.provider = provider;
        this.token = token;
        this.bindStatus = status;
    }

    public String getProvider() {
        return this.provider;
    }

    public String getAccountName() {
        return this.accountName;
    }

    public String getToken() {
        return this.token;
    }

    public void setBindStatus(int status) {
        this.bindStatus = status;
    }

    public int getBindStatus() {
        return this.bindStatus;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Needs all three at once: a token, not expired, and status STATUS_BINDED. A live token on a
     * record still pending bind or unbind returns false.
     */
    public boolean isLocalValid() {
        if (accessToken != null && !accessToken.isExpired() && (bindStatus == STATUS_BINDED)) {
            return true;
        }
        return false;
    }

    private static final String VERSION_KEY = "version";
    private static final String EXPIRES_AT_KEY = "expires_at";
    private static final String PERMISSIONS_KEY = "permissions";
    private static final String DECLINED_PERMISSIONS_KEY = "declined_permissions";
    private static final String TOKEN_KEY = "token";
    private static final String LAST_REFRESH_KEY = "last_refresh";
    private static final String SOURCE_KEY = "source";
    private static final String APPLICATION_ID_KEY = "application_id";
    /**
     * createFromJSONObject rejects any version above this. toJSONObject writes the literal 1, so
     * the two must be raised together.
     */
    private static final int CURRENT_JSON_FORMAT = 1;

    public String toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("provider", provider);
        json.put("account", accountName);
        json.put("token", token);
        json.put("status", bindStatus);
        // toJSONObject returns null for a null token, so the "accessToken" key is left out
        // entirely rather than written as null.
        if (toJSONObject(accessToken) != null) {
            json.put("accessToken", toJSONObject(accessToken));
        }
        return json.toString();
    }

    /**
     * Missing string keys become "" through optString. A missing or non-numeric "status" throws
     * JSONException. accessToken is only replaced when the key is present, so a JSON without it
     * keeps whatever token this object already held.
     */
    public void fromJSON(String s) throws JSONException {
        JSONObject json = new JSONObject(s);
        provider = json.optString("provider");
        accountName = json.optString("account");
        token = json.optString("token");
        bindStatus = json.getInt("status");
        if (json.has("accessToken")) {
            accessToken = createFromJSONObject(json.getJSONObject("accessToken"));
        }
    }

    /**
     * Every key is read with a get method, so any missing key throws JSONException. Both dates are
     * epoch milliseconds: 1700000000000 becomes new Date(1700000000000). The source is looked up
     * by enum name, and a name the enum lacks makes valueOf throw IllegalArgumentException.
     */
    static AccessToken createFromJSONObject(JSONObject jsonObject) throws JSONException {
        int version = jsonObject.getInt(VERSION_KEY);
        if (version > CURRENT_JSON_FORMAT) {
            throw new FacebookException("Unknown AccessToken serialization format.");
        }

        String token = jsonObject.getString(TOKEN_KEY);
        Date expiresAt = new Date(jsonObject.getLong(EXPIRES_AT_KEY));

        JSONArray permissionsArray = jsonObject.getJSONArray(PERMISSIONS_KEY);
        JSONArray declinedPermissionsArray = jsonObject.getJSONArray(DECLINED_PERMISSIONS_KEY);

        Date lastRefresh = new Date(jsonObject.getLong(LAST_REFRESH_KEY));
        AccessTokenSource source = AccessTokenSource.valueOf(jsonObject.getString(SOURCE_KEY));

        String applicationId = jsonObject.getString(APPLICATION_ID_KEY);
        String userId = jsonObject.getString("user_id");

        return new AccessToken(token, applicationId, userId, Utility.jsonArrayToStringList(permissionsArray),
                Utility.jsonArrayToStringList(declinedPermissionsArray), source, expiresAt, lastRefresh, null);
    }

    /**
     * Writes exactly the keys createFromJSONObject reads, so a key renamed here must be renamed
     * there too. Dates are stored through getTime() as milliseconds, and the source as its enum
     * name().
     */
    static JSONObject toJSONObject(AccessToken accessToken) throws JSONException {
        if (accessToken == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();

        jsonObject.put(VERSION_KEY, 1);
        jsonObject.put(TOKEN_KEY, accessToken.getToken());
        jsonObject.put(EXPIRES_AT_KEY, accessToken.getExpires().getTime());
        jsonObject.put(PERMISSIONS_KEY, new JSONArray(accessToken.getPermissions()));
        jsonObject.put(DECLINED_PERMISSIONS_KEY, new JSONArray(accessToken.getDeclinedPermissions()));
        jsonObject.put(LAST_REFRESH_KEY, accessToken.getLastRefresh().getTime());
        jsonObject.put(SOURCE_KEY, accessToken.getSource().name());
        jsonObject.put(APPLICATION_ID_KEY, accessToken.getApplicationId());
        jsonObject.put("user_id", accessToken.getUserId());
        return jsonObject;
    }
}
