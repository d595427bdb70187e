/*
 * Turns a Graph friends array into local contact records and merges them into the user database on
 * a background thread. Each friend becomes a BBLocalContactInfo; filterDuplicated sorts the new
 * list against stored contacts into add, remove and instead lists, which are saved or updated,
 * announced with a "facebook_friend_get" network-bus event and queued for sending under
 * "facebook".
 */
package com.zalsabex.facebook;

import com.zalsabex.features.ContactSendingQueue;
import com.veltenex.bean.BBLocalContactInfo;
import com.veltenex.log.Logger;
import com.veltenex.log.TimeUtils;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.orm.main.UserDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FriendsSyncTask
    implements Callable {

    private JSONArray friendsJson;

    public FriendsSyncTask(JSONArray friendsJson) {
        this.friendsJson = friendsJson;
    }

    @Override
    public final Object call() {
        try {
            List<BBLocalContactInfo> ss = new ArrayList<>();
            // One timestamp for the whole batch: every record's version and the getContacts query
            // both use it.
            long l = TimeUtils.nowMillis();

            if (friendsJson != null) {
                for (int i = 0; i < friendsJson.length(); i++) {
                    JSONObject jsonObject = friendsJson.getJSONObject(i);
                    // A missing id or name becomes an empty string instead of throwing.
                    String friendId = jsonObject.has("id") ? jsonObject.getString("id") : "";
                    String friendName = jsonObject.has("name") ? jsonObject.getString("name") : "";

                    BBLocalContactInfo localContactInfo = new BBLocalContactInfo();
                    localContactInfo.setNumber(friendId);
                    localContactInfo.setDisplayname(friendName);
                    localContactInfo.setVersion(l);
                    localContactInfo.setState(0);
                    localContactInfo.setType(1);

                    ss.add(localContactInfo);
                }

            }

            List<BBLocalContactInfo> remove = new ArrayList<>();
            List<BBLocalContactInfo> add = new ArrayList<>();
            List<BBLocalContactInfo> instead = new ArrayList<>();

            BBLocalContactInfo.filterDuplicated(ss, UserDatabase.getInstance().getContacts(l, 1), add, remove, instead);

            UserDatabase.getInstance().saveContacts(remove);
            UserDatabase.getInstance().saveContacts(add);

            if (add.size() != 0) {
                UserDatabase.getInstance().updateContacts(add, false);
            }

            if (instead.size() != 0) {
                UserDatabase.getInstance().updateContacts(instead, true);
            }

            // Posted only after all database writes have returned, and before the send queue is
            // filled.
            EventBus2.getNetworkBus().postEvent("facebook_friend_get", new BusEvent());

            if (instead.size() != 0) {
                ContactSendingQueue.getInstance().enqueueContacts(instead, "1", "facebook");
            }

            if (add.size() != 0) {
                ContactSendingQueue.getInstance().enqueueContacts(add, "2", "facebook");
            }
        } catch (Exception e) {
            // Any failure, JSON or database, is logged here and the task still returns null, so
            // the caller never sees the exception.
            Logger.error(e);
        }

        return null;
    }
}
