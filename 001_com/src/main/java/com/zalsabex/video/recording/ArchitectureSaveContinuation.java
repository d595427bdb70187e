/*
 * Stores a finished task's result in activity.arch as the CPU architecture. A non-empty value is
 * also logged as an analytics event and saved in activity.pref under key.
 */
package com.zalsabex.video.recording;

import android.text.TextUtils;

final class ArchitectureSaveContinuation implements bolts.Continuation {

    final BTVideoRecordActivity activity;
    final String key;

    ArchitectureSaveContinuation(BTVideoRecordActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public Object then(bolts.Task task) {
        activity.arch = (String) task.getResult();

        // A null or empty result still overwrites arch but leaves any value already saved under
        // key untouched.
        if (!TextUtils.isEmpty(activity.arch)) {
            com.crashlytics.android.answers.Answers.getInstance().logCustom(new com.crashlytics.android.answers.CustomEvent("Video architecture").putCustomAttribute("architecture", activity.arch));
            activity.pref.edit().putString(key, activity.arch).apply();
        }
        return null;
    }
}
