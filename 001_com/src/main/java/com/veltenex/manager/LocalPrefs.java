/*
 * Static helpers over three SharedPreferences files: "myinfo" holds the serialized BBMyInfo plus
 * per-username device ids and counts, "myFeedback" holds the last feedback draft, and
 * "login_cache" holds a short-lived login state. Each write ends with commit(), so the values are
 * on disk when the call returns. loadMyInfoAsync moves the getMyInfo read onto BackgroundExecutor
 * and delivers the result through LoadMyInfoTask.
 */
package com.veltenex.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;
import android.util.Pair;

import com.veltenex.app.AppContext;
import com.veltenex.bean.BBMyInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.log.ResultTask;
import com.veltenex.log.TimeUtils;
import com.veltenex.loop.BackgroundExecutor;

import java.nio.ByteBuffer;

import org.json.JSONException;

public final class LocalPrefs {

    public static void loadMyInfoAsync(ResultTask resultTask) {
        BackgroundExecutor.getInstance().post(new LoadMyInfoTask(resultTask));
    }

    /**
     * Returns null both when nothing is stored (the empty default) and when the stored JSON fails
     * to parse, so callers cannot tell the two apart.
     */
    public static BBMyInfo getMyInfo() {
        SharedPreferences prefs = AppContext.getApplication().getSharedPreferences("myinfo", Context.MODE_PRIVATE);
        try {
            String serialize = prefs.getString("value", "");
            if (!serialize.isEmpty()) {
                BBMyInfo info = new BBMyInfo();
                info.fromJSON(serialize);
                return info;
            }
        } catch (JSONException e) {
            Logger.error(e);
        }
        return null;
    }

    public static BBUserInfo getMyUserInfo() {
        BBMyInfo myinfo = getMyInfo();
        if (myinfo == null) {
            return null;
        }
        return UserInfoManager.getInstance().getUserInfoOrLoad(myinfo.getUserId());
    }

    public static void saveMyInfo(BBMyInfo myinfo) {
        SharedPreferences prefs = AppContext.getApplication().getSharedPreferences("myinfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        try {
            edit.putString("value", myinfo.toJSON());
        } catch (JSONException e) {
            Logger.error(e);
        }

        // Runs even after a JSON failure, committing an edit that leaves the previous "value"
        // unchanged.
        edit.commit();
    }

    /**
     * Returns the username's stored id, creating it only once. The new RequestId's long is written
     * big-endian into 8 bytes and Base64-encoded, giving 12 characters with one trailing '=' after
     * trim removes the newline that Base64.DEFAULT appends. Later calls return the same string
     * until removeDeviceId or setDeviceId changes it.
     */
    public static String getDeviceId(String username) {
        SharedPreferences prefs = AppContext.getApplication().getSharedPreferences("myinfo", Context.MODE_PRIVATE);
        String key = "deviceid_" + username;
        String did = prefs.getString(key, null);

        if (did == null) {
            RequestId id = new RequestId();

            ByteBuffer bytes = ByteBuffer.allocate(8);
            bytes.putLong(0, id.getId());
            did = Base64.encodeToString(bytes.array(), Base64.DEFAULT).trim();

            SharedPreferences.Editor edit = prefs.edit();
            edit.putString(key, did);
            edit.commit();

            Logger.debug("device id new - %s", did);
        }

        return did;
    }

    public static void removeDeviceId(String username) {
        String key = "deviceid_" + username;
        AppContext.getApplication().getSharedPreferences("myinfo", Context.MODE_PRIVATE).edit().remove(key).commit();
    }

    public static void saveFeedback(String title, String comments, String email) {
        SharedPreferences prefs = AppContext.getApplication().getSharedPreferences("myFeedback", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        // A null comment clears all three fields and discards the given title and email.
        if (comments == null) {
            edit.putString("feedback_title", "");
            edit.putString("feedback_comment", "");
            edit.putString("feedback_email", "");
        } else {
            edit.putString("feedback_title", title);
            edit.putString("feedback_comment", comments);
            edit.putString("feedback_email", email);
        }
        edit.commit();
    }

    public static void saveLoginCache(Bundle data) {
        SharedPreferences prefs = AppContext.getApplication().getSharedPreferences("login_cache", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        // Null wipes every key in login_cache; getLastLoginState relies on this when an entry
        // expires.
        if (data == null) {
            edit.clear();
            edit.commit();
        } else {
            edit.putString("current_number", data.getString("current_number"));
            edit.putInt("current_state", data.getInt("current_state"));
            // The Bundle's "current_user" int is stored under "current_uid", which is the key
            // getLastLoginState reads.
            edit.putInt("current_uid", data.getInt("current_user"));
            edit.putInt("time", TimeUtils.currentUnixSeconds());
            edit.commit();
        }
    }

    public static Pair<Integer, Pair<String, Integer>> getLastLoginState() {
        SharedPreferences prefs = AppContext.getApplication().getSharedPreferences("login_cache", Context.MODE_PRIVATE);
        int time = prefs.getInt("time", 0);
        Logger.debug("attempt to get last login time %d", time);
        // The cache is valid for 240 seconds: saved at 1000, it is still returned at 1240 but
        // cleared at 1241. A cache that was never saved has time 0 and so counts as expired.
        if (time + 4 * 60 < TimeUtils.currentUnixSeconds()) {
            saveLoginCache(null);

            // On expiry the state is -1 and the inner pair is null, so callers must check the
            // state before unwrapping.
            return new Pair<>(-1, null);
        }

        // Returns (state, (number, uid)), with -1, an empty string and 0 as the defaults for
        // missing keys.
        return new Pair<>(prefs.getInt("current_state", -1),
                new Pair<>(prefs.getString("current_number", ""),
                        prefs.getInt("current_uid", 0)));
    }

    public static int getDeviceIdCount(String username) {
        String key = "deviceid_count_" + username;
        return AppContext.getApplication().getSharedPreferences("myinfo", Context.MODE_PRIVATE).getInt(key, 0);
    }

    /**
     * Removes the same "deviceid_count_" key that getDeviceIdCount reads, so its next result is 0.
     */
    public static void clearSmsCount(String username) {
        String key = "deviceid_count_" + username;
        AppContext.getApplication().getSharedPreferences("myinfo", Context.MODE_PRIVATE).edit().remove(key).commit();
        Logger.info("sms cleard count account %s", username);
    }

    public static void setDeviceId(String username, String deviceId) {
        String key = "deviceid_" + username;
        AppContext.getApplication().getSharedPreferences("myinfo", Context.MODE_PRIVATE).edit().putString(key, deviceId).commit();
    }

}
