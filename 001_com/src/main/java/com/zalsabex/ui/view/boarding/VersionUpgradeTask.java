/*
 * Runs one-off data migrations at startup, chosen by the app version stored under app_version in
 * UiPreferences; a missing value counts as 0. Each threshold block runs when the stored version is
 * below its number, so an old install runs every later block in order. The final block only logs
 * an upgrade event, and only for installs that had a recorded version above 0. call returns null
 * after all checks.
 */
package com.zalsabex.ui.view.boarding;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.zalsabex.bars.orm.LocalStorage;
import com.zalsabex.buzz.dao.DatabaseManager;
import com.veltenex.bean.BBExtraBuddyInfo;
import com.veltenex.manager.account.AccountBindingManager;
import com.veltenex.manager.UiPreferences;
import com.veltenex.manager.UnreadCountManager;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.log.Logger;

import java.util.List;
import java.util.concurrent.Callable;

final class VersionUpgradeTask
        implements Callable {

    final BTSplashActivity activity;

    VersionUpgradeTask(BTSplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public final Object call() {
        return runVersionUpgrades();
    }

    private Void runVersionUpgrades() {
        // Example: prevVersion 200 skips the 198 block, runs the blocks for 202, 245 and 361, then
        // logs the upgrade event because 0 < 200 < 637. prevVersion 0 runs all four migrations but
        // logs nothing.
        int prevVersion = UiPreferences.getInstance()._getInt("app_version", 0);
        if (prevVersion < 198) {
            // Existing buddy_recommend counters are removed first, so only buddies still stored
            // get a counter, each keyed by buddy_recommend plus its user id.
            UnreadCountManager.getInstance().removeUnreadByPrefix("buddy_recommend");
            List<BBExtraBuddyInfo> buddyList = UserDatabase.getInstance().buddyStore.getAll();
            for (BBExtraBuddyInfo buddy : buddyList) {
                UnreadCountManager.getInstance().incrementUnread("buddy_recommend" + buddy.getUserId());
            }
            // Posted only after the loop, so the refresh notice follows the rebuilt counters.
            LoopScheduler.getInstance().post(new BuddyRecommendRefreshRunnable(this));
        }
        if (prevVersion < 202) {
            AccountBindingManager.getInstance().resetAccounts();
        }
        if (prevVersion < 245) {
            DatabaseManager.getBuzzItemDao().batchDeleteUnknownItem();
        }
        if (prevVersion < 361) {
            LocalStorage.getInstance().setRecommendListVersion(0);
        }

        // Requiring prevVersion > 0 leaves out installs that have no stored version, where the
        // preference reads as its default of 0.
        if (637 > prevVersion && prevVersion > 0) {
            String channel = null;
            try {
                Context context = activity.getApplication();
                PackageManager pm = context.getPackageManager();
                ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                // The channel comes from manifest meta-data. If the package is not found, the
                // exception is logged and channel stays null.
                channel = appInfo.metaData.getString("com.renvemex.ganalytics.channel");
            }
            catch (PackageManager.NameNotFoundException e) {
                Logger.logException(e);
            }
            String appVersionString = "637_";
            // A null or empty channel becomes NA, so the logged event name is then 637_NA.
            if (TextUtils.isEmpty(channel)) {
                channel = "NA";
            }
            appVersionString += channel;
            Logger.logEvent(appVersionString, "app_upgrade", MyInfoManager.getMyUserId());
        }
        return null;
    }

}
