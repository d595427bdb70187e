/*
 * Delivers loaded user info to the splash activity. When run finds a value set on this ResultTask,
 * it casts the value to BBMyInfo and passes it to onMyInfoLoaded. The activity is held by a
 * WeakReference, so a pending task does not keep a closed splash alive. If the activity has been
 * collected, the result is dropped.
 */
package com.zalsabex.ui.view.boarding;

import com.veltenex.bean.BBMyInfo;
import com.veltenex.log.ResultTask;

import java.lang.ref.WeakReference;

final class SplashUserInfoTask
        extends ResultTask {

    private final WeakReference<BTSplashActivity> activityRef;

    SplashUserInfoTask(BTSplashActivity splashActivity, byte ignored) {
        this(splashActivity);
    }

    private SplashUserInfoTask(BTSplashActivity splashActivity) {
        activityRef = new WeakReference<BTSplashActivity>(splashActivity);
    }

    @Override
    public final void run() {
        if (isSet()) {
            BBMyInfo myInfo = (BBMyInfo) getValue();
            if (activityRef.get() != null) {
                BTSplashActivity.onMyInfoLoaded(activityRef.get(), myInfo);
            }
        }
    }

}
