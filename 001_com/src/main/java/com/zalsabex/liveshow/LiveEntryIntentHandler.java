/*
 * Routes the entry activity's intent by its "type" extra to a live show by uid, to the lobby, or
 * to a web screen at the login URL. It returns true once it has started something and false
 * otherwise. LiveEntryFinishCallback uses that value to choose between finishing and launching the
 * target.
 */
package com.zalsabex.liveshow;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.veltenex.app.AppConfig;

final class LiveEntryIntentHandler implements bolts.Continuation {
    final LiveEntryActivity activity;

    LiveEntryIntentHandler(LiveEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object then(bolts.Task task) {
        // A null task skips routing entirely and yields false.
        if (task != null) {
            String type = activity.getIntent().getStringExtra("type");

            if ("liveshow".equals(type)) {
                String uid = activity.getIntent().getStringExtra("uid");
                String uname = activity.getIntent().getStringExtra("name");

                // A liveshow intent with a missing or empty uid starts nothing and falls through
                // to false.
                if (!TextUtils.isEmpty(uid)) {
                    // The icon and cover URLs are passed empty because the intent carries only uid
                    // and name.
                    LiveShowNavigator.startLiveShow(uid, uname, "", "", activity);
                    return true;
                }
            } else if ("lobby".equals(type)) {
                Intent intent = new Intent(activity, LobbyActivity.class);
                activity.startActivity(intent);
                return true;
            } else if ("application".equals(type)) {
                Intent intent = new Intent("com.zalsabex.web");
                Bundle bundle = new Bundle();
                bundle.putString("b.url", AppConfig.loginApiUrl);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                return true;
            }
        }

        return false;
    }
}
