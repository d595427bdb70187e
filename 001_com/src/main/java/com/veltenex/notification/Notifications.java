/*
 * Static helpers that notification builders use: the sound Uri and vibration pattern for alerts,
 * and the Intents that run when a notification is tapped. Each chat Intent is built the same way
 * and differs only in which ChatManager bundle it starts from.
 */
package com.veltenex.notification;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zalsabex.resource.RawRes;
import com.veltenex.app.AppContext;
import com.veltenex.app.NavConstants;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.AppStateManager;
import com.veltenex.manager.ChatManager;
import com.veltenex.manager.core.ActivityRouter;

public final class Notifications {

    public static Uri getSoundUri() {
        // In the foreground the message_inside raw sound is used, otherwise message_outside. The
        // choice is made at build time, when applyAlerts calls this.
        return AppStateManager.getInstance().isInForeground() ? ResourceUtil.getRawUri(RawRes.message_inside)
                : ResourceUtil.getRawUri(RawRes.message_outside);
    }

    public static long[] getVibrationPattern() {
        // Android reads this as wait, on, off, on, off in milliseconds: no delay, two 200 ms
        // buzzes, each followed by a 500 ms pause.
        return new long[] { 0, 200, 500, 200, 500 };
    }

    public static Intent createChatIntent(long chatId) {
        // Starts from ChatManager's group bundle keyed by the chat id.
        Bundle extra = ChatManager.createGroupBundle(chatId);
        Class<?> clazz = ActivityRouter.getActivityClass("CHAT");
        Intent intent = new Intent(AppContext.getApplication(), clazz);
        // SINGLE_TOP lets an existing chat activity at the top of the task receive the intent
        // instead of a new one being started.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The "_nav" value must go into the bundle before putExtras, because putExtras copies the
        // bundle's current entries into the intent.
        extra.putInt("_nav", NavConstants.NAV_DEFAULT);
        intent.putExtras(extra);
        return intent;
    }

    public static Intent createChatIntentById(int id) {
        // Widens the int id to long for ChatManager's chat bundle.
        Bundle extra = ChatManager.createChatBundle((long) id);
        Class<?> clazz = ActivityRouter.getActivityClass("CHAT");
        Intent intent = new Intent(AppContext.getApplication(), clazz);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        extra.putInt("_nav", NavConstants.NAV_DEFAULT);
        intent.putExtras(extra);
        return intent;
    }

    public static Intent createDefaultIntent() {
        // No flags are set here; createContentIntent later adds CLEAR_TOP when this is used as the
        // fallback.
        Intent intent = new Intent(AppContext.getApplication(), AppContext.getMainActivity());
        Bundle bundle = new Bundle();
        bundle.putInt("_nav", NavConstants.NAV_DEFAULT);
        intent.putExtras(bundle);
        return intent;
    }

    public static Intent createChatIntentForGroup(int id) {
        // Starts from ChatManager's user bundle keyed by the int id.
        Bundle extra = ChatManager.createUserBundle(id);
        Class<?> clazz = ActivityRouter.getActivityClass("CHAT");
        Intent intent = new Intent(AppContext.getApplication(), clazz);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        extra.putInt("_nav", NavConstants.NAV_DEFAULT);
        intent.putExtras(extra);
        return intent;
    }

    /**
     * Opens the live-show lobby through the login activity, which routes on the "type" extra.
     */
    public static Intent createLiveIntent() {
        Intent intent = new Intent(AppContext.getApplication(), AppContext.getLoginActivity());
        intent.putExtra("type", "lobby");
        return intent;
    }

    public static Intent createClubHomeIntent() {
        Class<?> clazz = ActivityRouter.getActivityClass("CLUB_HOME_ACTIVITY");
        Intent intent = new Intent(AppContext.getApplication(), clazz);
        // TAB_INDEX 1 is passed to the club home activity. CLEAR_TOP finishes any activities above
        // an existing instance of it.
        intent.putExtra("TAB_INDEX", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }
}
