/*
 * Decides where the splash screen goes once its task has finished. It first marks the stored app
 * version as current, and it finishes the splash activity on every path. If the ads flag is off,
 * or either ad image file is missing from web storage, it opens the home menu with the profile
 * popup extra. Otherwise it opens the ads screen with the image names and clears the flag, so each
 * ad is shown once.
 */
package com.zalsabex.ui.view.boarding;

import android.content.Intent;

import com.zalsabex.ui.view.home.BTHomeMenuActivity;
import com.veltenex.chatcodec.DensityUtil;
import com.veltenex.manager.NotificationSettings;
import com.veltenex.manager.StoragePaths;
import com.veltenex.manager.UiPreferences;

import bolts.Continuation;
import bolts.Task;

final class SplashAdsContinuation
        implements Continuation {

    final BTSplashActivity activity;

    SplashAdsContinuation(BTSplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public final Object then(final Task task) {
        UiPreferences.getInstance().markVersionCurrent();

        if (!NotificationSettings.getInstance()._getBoolean("ads", false)) {
            Intent startHome = new Intent(activity, BTHomeMenuActivity.class);
            startHome.putExtra("home_show_profile_pop", true);
            activity.startActivity(startHome);
        }
        else {
            // ads_params is a comma-separated list read by position: segment 0 is the ad type, 1
            // the body image name and 2 the title image name. For example, "club,a,b" gives body
            // "a" and title "b". At least three segments are needed for these reads.
            String[] seg = NotificationSettings.getInstance()._getString("ads_params", "").split(",");
            String headerImg = seg[1];
            String headerStr = seg[2];

            // Both images must already exist locally. If either is missing, the home screen opens
            // and the ads flag stays set, so the ad can be tried on a later launch.
            if (!StoragePaths.getInstance().fileExists(StoragePaths.getInstance().getWebPath(headerImg))
                    || !StoragePaths.getInstance().fileExists(StoragePaths.getInstance().getWebPath(headerStr))) {
                StringBuilder sb = new StringBuilder("http://cdn.chatapp.example/client/android/ads/");
                sb.append(headerImg).append("-").append(DensityUtil.getInstance().getDensityName()).append(".png");

                StringBuilder sb2 = new StringBuilder("http://cdn.chatapp.example/client/android/ads/");
                sb2.append(headerStr).append("-").append(DensityUtil.getInstance().getDensityName()).append(".png");

                Intent startHome = new Intent(activity, BTHomeMenuActivity.class);
                startHome.putExtra("home_show_profile_pop", true);
                activity.startActivity(startHome);
            }
            else {
                Intent startAd = new Intent(activity, BTAdsActivity.class);
                // Only the club type adds a navigation target of 1 for the ads screen.
                if (seg[0].equals("club")) {
                    startAd.putExtra("ads.navigate.activity", 1);
                }
                startAd.putExtra("ads.image.title", seg[2]);
                startAd.putExtra("ads.image_body", seg[1]);
                activity.startActivity(startAd);
                // The flag is cleared only on this branch, after the ads screen has been started.
                NotificationSettings.getInstance()._setBoolean("ads", false);
            }
        }
        // Finishing here removes the splash from the back stack in all three branches.
        activity.finish();
        return null;
    }

}
