/*
 * Removes this profile's user from BuddyManager's in-memory blacklist. If the user was present, it
 * also rewrites the persisted copy in a SharedPreferences file named after the signed-in account's
 * id. The whole remaining list is stored as JSON under "blacklist_users", with the current Unix
 * seconds under "time".
 */
package com.zalsabex.ui.view.profile.refactored;

import android.content.SharedPreferences;

import com.veltenex.app.AppContext;
import com.veltenex.log.Logger;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.account.BuddyManager;

import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class BlacklistClearTask implements Callable {
    final BBUserProfileView profileView;

    BlacklistClearTask(BBUserProfileView view) {
        profileView = view;
    }

    @Override
    public final Object call() {
        return clearBlacklist();
    }

    private Void clearBlacklist() {
        BuddyManager mgr = BuddyManager.getInstance();
        int userId = profileView.userId;

        if (mgr.getBlacklist().contains(userId)) {
            // Boxing with Integer.valueOf makes the call remove the user id as a value rather than
            // treat it as a position.
            mgr.getBlacklist().remove(Integer.valueOf(userId));

            SharedPreferences sp = AppContext.getApplication()
                    .getSharedPreferences("blacklist_" + MyInfoManager.getInstance().getUserId2(), 0);
            SharedPreferences.Editor editor = sp.edit();
            JSONObject jobj = new JSONObject();
            try {
                jobj.put("list", new JSONArray(mgr.getBlacklist()));
            } catch (JSONException e) {
                Logger.logException(e);
                // On a JSON failure the exception is logged and the preferences are left as they
                // were.
                return null;
            }
            editor.putString("blacklist_users", jobj.toString());
            editor.putInt("time", TimeUtils.currentUnixSeconds());
            editor.apply();
        }

        return null;
    }
}
