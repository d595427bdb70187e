/*
 * Runs when the export task finishes. It hides the owner's progress display, then shares the
 * exported file from the owner's activity. Nothing is shared when the task faulted or the activity
 * is missing or finishing.
 */
package com.zalsabex.ui.view.chat.buddy;

import android.app.Activity;
import android.util.Pair;

import com.veltenex.log.DisplayNameUtil;

class ShowDisplayNameCallback implements bolts.Continuation<Pair<String, String>, Object> {

    final BTBuddyChatConfigView owner;

    /* package */ShowDisplayNameCallback(BTBuddyChatConfigView bTBuddyChatConfigView) {
        owner = bTBuddyChatConfigView;
    }

    @Override
    public Object then(bolts.Task<Pair<String, String>> task) {
        // Hidden first, so the progress display closes whatever the outcome.
        owner._hideOp();
        if (task.isFaulted()) {
            return null;
        }

        Activity activity = owner.getActivity();
        if (activity == null || activity.isFinishing()) {
            return null;
        }

        // first is the exported file and second is the buddy's name, as built by DisplayNameCallable.
        DisplayNameUtil.shareFile(task.getResult().first, activity, task.getResult().second);
        return null;
    }
};
