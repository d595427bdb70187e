/*
 * Finishes a bolts task that yields a pair of strings: it hides the config view's progress
 * indicator, then hands the pair to the display name utility's file sharing.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.app.Activity;
import android.util.Pair;

import com.veltenex.log.DisplayNameUtil;

final class ConfigResultCallback implements bolts.Continuation<Pair<String, String>, Object>
{
    final BTDiscussionConfigView configView;

    ConfigResultCallback(final BTDiscussionConfigView btdiscussionconfigview)
    {
        configView = btdiscussionconfigview;
    }

    /**
     * Hides the indicator first, so it is cleared even when the task faulted. When paired with
     * LoadConfigPairCallable, first is the export result and second is the discussion name.
     */
    @Override
    public final Object then(bolts.Task<Pair<String, String>> task)
    {
        configView._hideOp();
        if (!task.isFaulted())
        {
            Activity activity = configView.getActivity();
            String s = task.getResult().first;
            String s1 = task.getResult().second;
            // The task may end after the screen has closed or started closing. In that case
            // sharing is skipped, because there is no usable activity.
            if (activity != null && !activity.isFinishing())
            {
                DisplayNameUtil.shareFile(s, activity, s1);
            }
        }
        return null;
    }
}
