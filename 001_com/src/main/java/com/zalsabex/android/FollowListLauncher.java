/*
 * Opens FollowListActivity for a user with type 0, which makes it load followers, and a title from
 * bt_follower.
 */
package com.zalsabex.android;

import android.content.Context;
import android.content.Intent;

import com.zalsabex.R;

public final class FollowListLauncher {
    public static final void start(Context context, int userId) {
        Intent intent = new Intent(context, FollowListActivity.class);
        intent.putExtra("uid", userId);
        intent.putExtra("title", context.getString(R.string.bt_follower));
        intent.putExtra("type", 0);
        context.startActivity(intent);
    }
}
