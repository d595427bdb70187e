/*
 * Starts app screens whose classes ActivityRouter resolves from a string name, packing each
 * screen's arguments into intent extras. Most methods start a screen and return; the buddy
 * selection, and some web view starts, go through startActivityForResult, so the calling Activity
 * gets the outcome in onActivityResult. openWebView is the one method that branches: it chooses
 * between the web view and a proxy screen from the user record of the account id it is given.
 */
package com.veltenex.manager.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.manager.UserInfoManager;

import java.util.ArrayList;

public final class ActivityNavigator {
    /**
     * SINGLE_TOP means that if the profile screen is already on top of the task, it is reused
     * instead of stacking a second copy.
     */
    public static void openUserInfo(Context context, int i) {
        context.startActivity(new Intent().setClass(context, ActivityRouter.getActivityClass("BTUserInfoActivity")).putExtra("userid", i).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    /**
     * Only an exclude list is passed; the include and selected lists stay null, so those extras
     * are left out.
     */
    public static void openBuddySelection(Activity activity, int i, ArrayList<Integer> arrayList, boolean z) {
        openBuddySelectionWithLists(activity, i, arrayList, null, null, z);
    }

    public static void openBuddySelectionWithLists(Activity activity, int i, ArrayList<Integer> arrayList, ArrayList<Integer> arrayList2, ArrayList<Integer> arrayList3, boolean z) {
        Bundle bundle = new Bundle();
        bundle.putInt("caption", i);
        // Each list is added only when it is non-null and non-empty, so the selection screen finds
        // no key rather than an empty list.
        if (arrayList != null && arrayList.size() > 0) {
            bundle.putIntegerArrayList("member_exclude_list", arrayList);
        }
        if (arrayList2 != null && arrayList2.size() > 0) {
            bundle.putIntegerArrayList("member_include_list", arrayList2);
        }
        if (arrayList3 != null && arrayList3.size() > 0) {
            bundle.putIntegerArrayList("member_selected_list", arrayList3);
        }
        bundle.putBoolean("group", z);
        // Request code 1041 is what the calling Activity matches in onActivityResult to pick up
        // the selection.
        activity.startActivityForResult(new Intent().setClass(activity, ActivityRouter.getActivityClass("BTBuddyMSelectionActivity")).putExtras(bundle), 1041);
    }

    public static void openBuzzDetail(Context context, long j, boolean z, String str, long j2) {
        Bundle bundle = new Bundle();
        bundle.putLong("buzz_bundle_item_id", j);
        bundle.putBoolean("buzz_bundle_comment_focus", z);
        // The club name and avatar extras are always sent as null and -1 here, whatever arguments
        // are passed.
        bundle.putString("club_name", null);
        bundle.putLong("club_avatar", -1);
        context.startActivity(new Intent().setClass(context, ActivityRouter.getActivityClass("BTBuzzDetail")).putExtras(bundle));
    }

    public static void openBuzzTimeline(Context context, int i) {
        Bundle bundle = new Bundle();
        bundle.putInt("b.user.id", i);
        context.startActivity(new Intent().setClass(context, ActivityRouter.getActivityClass("BTBuzzTimeline")).putExtras(bundle));
    }

    public static void openAddBuddy(Context context) {
        context.startActivity(new Intent().setClass(context, ActivityRouter.getActivityClass("BTAddBuddyActivity")));
    }

    public static void openWebView(Context context, String str, String str2, int i, boolean z) {
        Intent intent = new Intent();
        intent.setClass(context, ActivityRouter.getActivityClass("BT_WEB_VIEW_ACTIVITY"));
        Bundle bundle = new Bundle();
        bundle.putString("b.url", str);
        bundle.putString("b.cap", str2);
        bundle.putInt("b.paid", i);
        bundle.putBoolean("b.pa.profile", false);
        // An id of -1 means no account is attached: the web view opens with just the URL, caption
        // and id, and no user lookup is made.
        if (i == -1) {
            intent.putExtras(bundle);
            startIntent(context, intent);
            return;
        }
        // Otherwise the account's avatar, name and custom id from UserInfoManager are added to the
        // same bundle.
        BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(i);
        bundle.putLong("b.avatar.id", userInfo.getAvatar());
        bundle.putString("b.pa.name", userInfo.getName());
        bundle.putString("b.pa.id", userInfo.getCustomizedId());
        // A version above 0 sends the bundle to the web view; at 0 or below, the same bundle goes
        // to BTWebPreProxy instead, started without a result.
        if (userInfo.getVersion() > 0) {
            intent.putExtras(bundle);
            startIntent(context, intent);
            return;
        }
        context.startActivity(new Intent().setClass(context, ActivityRouter.getActivityClass("BTWebPreProxy")).putExtras(bundle));
    }

    /**
     * Only an Activity can receive a result, so other contexts fall back to a plain start; request
     * code 0 is used for the result.
     */
    private static void startIntent(Context context, Intent intent) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 0);
        } else {
            context.startActivity(intent);
        }
    }

    public static void openClubProfile(Context context, int i, int i2) {
        Intent intent = new Intent(context, ActivityRouter.getActivityClass("BTClubProfileActivity"));
        intent.putExtra("club_id", i);
        intent.putExtra("club_profile_source", 0);
        // With CLEAR_TOP, if a club profile screen is already in the back stack, the screens above
        // it are closed; the club_profile_source extra is always 0.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
