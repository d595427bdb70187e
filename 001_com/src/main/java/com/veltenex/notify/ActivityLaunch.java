/*
 * Mutable holder pairing a weakly held Activity with a tag, an Intent and a request code.
 */
package com.veltenex.notify;

import android.app.Activity;
import android.content.Intent;

import java.lang.ref.WeakReference;

public final class ActivityLaunch {
    public WeakReference<Activity> activityRef;
    public String tag;
    public Intent intent;
    public int requestCode;
}
