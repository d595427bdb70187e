/*
 * Static helpers that start a live show or open a user's profile.
 */
package com.zalsabex.liveshow;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public final class LiveShowNavigator {
    /**
     * Arguments are singer id, nickname, avatar URL and cover URL. The chain fetches the stream
     * channel in the background, opens a screen on the UI thread, then refreshes the gift list in
     * the background.
     */
    public static void startLiveShow(String str, String str2, String str3, String str4, Context context) {
        bolts.Task.callInBackground(new EndpointInfoCallable(str)).continueWith(new EndpointResultHandler(context, str, str3, str2, str4), bolts.Task.UI_THREAD_EXECUTOR).continueWithTask(new RefreshProfileCallback(), bolts.Task.BACKGROUND_EXECUTOR);
    }

    public static void openUserInfo(Context context, int i) {
        if (i > 0) {
            Intent intent = new Intent();
            intent.setAction("com.zalsabex.USER_INFO");
            intent.putExtra("userid", i);
            context.startActivity(intent);
            return;
        }
        Toast.makeText(context, StringRes.tt_tip_dj_no_profile, Toast.LENGTH_SHORT).show();
    }
}
